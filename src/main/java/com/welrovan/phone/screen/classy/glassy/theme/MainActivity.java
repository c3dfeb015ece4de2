/*
 * Runs a theme app's home screen: a sliding image pager, three promoted app images, a list of
 * promoted apps, Google Mobile Ads and Facebook Audience Network ads, and a button that passes
 * this app's package name to a separate launcher app so it can apply the theme. onCreate wires up
 * the ads, views and listeners, then takes one of two paths: online, AppLoadTask downloads a JSON
 * catalogue into the static lists; offline, loadBanners reads banners.json from assets. Both paths
 * end in buildAppList filling the list. The static lists are shared state that the background task
 * fills and the click listeners read on the main thread. A Timer posts slideRunnable through the
 * main-thread handler to advance the pager, so handler and slideRunnable must be set before
 * startSlideshow runs, and onDestroy cancels the timer.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing InterstitialAdListener routes the Facebook interstitial callbacks (onError,
 * onAdLoaded and the rest) to this activity, because loadInterstitialAd registers the activity
 * itself as the listener.
 */
public class MainActivity extends Activity implements InterstitialAdListener {

    /**
     * Filled from the catalogue category named "TOP3". Entries 0 to 2 feed the three top images
     * and their click targets.
     */
    public static ArrayList<AppInfo> topItems;
    public static ArrayList<AppInfo> fullScreenAds;
    public static ArrayList<AppInfo> fullItems;
    /**
     * Holds the items of the catalogue category named "BANNERS". buildAppList reads it only when
     * isOnline is true.
     */
    public static ArrayList<AppInfo> listItems;
    public static ArrayList<Category> categories;
    /**
     * slideRunnable resets currentSlide to 0 once it reaches pageCount - 1, so with 5 the pager
     * cycles through pages 0 to 3.
     */
    public static int pageCount = 5;
    public static ArrayList<AppInfo> categoryItems;
    /**
     * Keyed by category name. Every item of a category is put under the same key, so only the last
     * item of each category remains.
     */
    public static HashMap<String, AppInfo> itemsByName;
    /**
     * A boxed Boolean that buildAppList and the click listeners unbox, so it must be assigned
     * before any of them run. onCreate assigns it before it builds the list.
     */
    public static Boolean isOnline;
    String bannersJson;
    static boolean permissionRequired = true;
    ImageView topImage1, topImage2, topImage3;
    Timer slideTimer;
    String moreAppsJson;
    JSONArray categoriesArray, currentItems;
    JSONObject currentCategory;
    Button developerButton, applyButton;
    AdView bannerAdView;
    private AdChoicesView adChoicesView;
    private LinearLayout listContainer;
    SharedPreferences prefs;
    List<String> missingPermissions;
    private NativeAd nativeAd;
    RelativeLayout fbAdLayout;
    TextView moreText;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdLayout;
    AlertDialog updateDialog;

    /**
     * The pager's page count is this array's length (4). instantiateItem picks the image for each
     * page by its position in this array.
     */
    Integer[] slideDrawables = {R.drawable.image1,
            R.drawable.image2, R.drawable.image3, R.drawable.image4,};
    String[] slideNames = {"image1", "image2", "image3",
            "image4"};
    /**
     * Offline promo entries parsed from banners.json. onCreate creates the list before loadBanners
     * adds to it.
     */
    ArrayList<PromoItem> apps;
    Handler handler;
    Runnable slideRunnable;
    int currentSlide = 0;
    /**
     * Period between slide ticks in milliseconds. The first tick waits slideDelay (4000 ms), and
     * each later tick follows 5000 ms after the previous one.
     */
    final long slideInterval = 5000;
    long slideDelay = 4000;
    /**
     * The launcher app that this activity looks up for install state and versionCode, and that it
     * starts to apply the theme.
     */
    String launcherPackage = "com.welrovan.theme.live.wallpapers.icon.hd.phone.screen.free";
    Boolean launcherInstalled = false;
    boolean hasStoragePermission = false;
    /**
     * The lowest launcher versionCode that can apply the theme. If the installed launcher is below
     * this, the click handler shows the update dialog instead.
     */
    int requiredVersionCode = 1;
    /**
     * Stays 0 if the package lookup fails. With requiredVersionCode 1, that leads to the update
     * dialog.
     */
    int installedVersionCode;
    private JazzyViewPager pager;
    private InterstitialAd interstitialAd;
    /**
     * Set to true by the AdMob interstitial's onAdLoaded. While it is true, the back press and
     * pager clicks use the AdMob interstitial instead of the Facebook one.
     */
    boolean interstitialLoaded = false;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    /**
     * Computes the theme folder path once, at construction, as the external storage root followed
     * by "/Theme".
     */
    public MainActivity() {
        this.themeDirectory = (Environment.getExternalStorageDirectory().getAbsolutePath() + "/Theme");
    }

    /**
     * Registers each asset view with the ad view, fills the text and icon, then shows either the
     * video media view or the first static image. setNativeAd comes last so that the ad view
     * already knows all its asset views when the ad is attached.
     */
    private void bindAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView nativeAppInstallAdView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        nativeAppInstallAdView.setHeadlineView(nativeAppInstallAdView.findViewById(R.id.appinstall_headline));
        nativeAppInstallAdView.setBodyView(nativeAppInstallAdView.findViewById(R.id.appinstall_body));
        nativeAppInstallAdView.setCallToActionView(nativeAppInstallAdView.findViewById(R.id.appinstall_call_to_action));
        nativeAppInstallAdView.setIconView(nativeAppInstallAdView.findViewById(R.id.appinstall_app_icon));
        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) nativeAppInstallAdView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) nativeAppInstallAdView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        MediaView mediaView = (MediaView) nativeAppInstallAdView.findViewById(R.id.appinstall_media);
        ImageView imageView = (ImageView) nativeAppInstallAdView.findViewById(R.id.appinstall_image);
        // Only one of the media view and the image view stays visible. A video ad hides the image,
        // and an image ad hides the media view.
        if (videoController.hasVideoContent()) {
            nativeAppInstallAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            nativeAppInstallAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Reads the first image of the ad, so this branch expects the ad to carry at least one
            // image.
            imageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Called from onCreate and again whenever a menu effect is chosen. Each call installs a fresh
     * adapter, starts on page 1 and sets a 30-pixel gap between pages.
     */
    private void setupPager(JazzyViewPager.TransitionEffect transitionEffect) {
        this.pager = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        this.pager.setTransitionEffect(transitionEffect);
        this.pager.setAdapter(new ImagePagerAdapter());
        this.pager.setCurrentItem(1);
        this.pager.setPageMargin(30);
    }

    /**
     * Asking PackageManager for the package info is the test: NameNotFoundException means the
     * package is not installed, and any successful lookup means it is.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Adds the permission to the list only when it is not granted. Returns false only when it is
     * not granted and the system says no rationale should be shown. For example, a permission that
     * has never been requested is not granted and has no rationale, so it is added and the method
     * returns false.
     */
    private boolean addMissingPermission(List<String> list, String str) {
        if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
            list.add(str);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new Facebook interstitial is created and loaded each time. Because the listener is this
     * activity, a load error reaches onError, which builds and loads a replacement.
     */
    private void loadInterstitialAd() {
        this.fbInterstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        this.fbInterstitialAd.setAdListener(this);
        this.fbInterstitialAd.loadAd();
    }

    /**
     * Expects a JSON object with a "tools" array whose elements each have six string keys. A
     * missing key throws JSONException, which ends the loop but keeps the entries already added to
     * apps.
     */
    private void loadBanners() {
        this.bannersJson = AssetReader.readAsset(getApplicationContext(), "banners.json");
        try {
            JSONArray tools = new JSONObject(this.bannersJson).getJSONArray("tools");
            for (int i = 0; i < tools.length(); i++) {
                JSONObject tool = tools.getJSONObject(i);
                PromoItem promoItem = new PromoItem();
                promoItem.setTitle(tool.getString("app_name"));
                promoItem.setCategory(tool.getString("category"));
                promoItem.setDownloads(tool.getString("app_downloads"));
                promoItem.setPackageName(tool.getString("app_package"));
                promoItem.setRating(tool.getString("app_rating"));
                promoItem.setIconName(tool.getString("app_icon"));
                this.apps.add(promoItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an AdMob app-install native ad for the fl_adplaceholder frame. If the load fails,
     * it falls back to the Facebook native ad, and any exception from that fallback is shown as a
     * toast.
     */
    private void loadAppInstallAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) MainActivity.this.findViewById(R.id.fl_adplaceholder);
                frameLayout.setVisibility(View.VISIBLE);
                NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) MainActivity.this.getLayoutInflater().inflate(R.layout.ad_app_install, null);
                MainActivity.this.bindAppInstallAd(nativeAppInstallAd, nativeAppInstallAdView);
                // Clearing the frame before adding the new ad view keeps repeated loads from
                // stacking ad views.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAppInstallAdView);
            }
        });
        builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(int i) {
                // Fall back to the Facebook native ad
                try {
                    MainActivity.this.loadNativeAd();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Checks three runtime permissions. permissionsToRequest collects every one that is not
     * granted, and missingPermissions collects the short names of those that have no rationale. If
     * any are not granted, it sends one request with code 1, which onRequestPermissionsResult
     * matches. Exceptions are swallowed.
     */
    private void requestPermissions() {
        try {
            this.missingPermissions = new ArrayList();
            List<String> permissionsToRequest = new ArrayList<>();
            if (!addMissingPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.missingPermissions.add("WRITE_EXTERNAL_STORAGE");
            }
            if (!addMissingPermission(permissionsToRequest, "android.permission.ACCESS_FINE_LOCATION")) {
                this.missingPermissions.add("ACCESS_FINE_LOCATION");
            }
            if (!addMissingPermission(permissionsToRequest, "android.permission.ACCESS_COARSE_LOCATION")) {
                this.missingPermissions.add("ACCESS_COARSE_LOCATION");
            }
            // Both branches request the same array with the same code. The only difference is that
            // the inner branch first builds message text from missingPermissions.
            if (permissionsToRequest.size() > 0) {
                if (this.missingPermissions.size() > 0) {
                    String message = "You need to grant access to " + this.missingPermissions.get(0);
                    for (int i2 = 1; i2 < this.missingPermissions.size(); i2++) {
                        message = message + ", " + this.missingPermissions.get(i2);
                    }
                    ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
                    return;
                }
                ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
            }
        } catch (Exception e) {
        }
    }

    private boolean hasStoragePermissionGranted() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Inflates the Facebook native ad layout into native_ad_container right away, before any ad
     * has loaded, then starts loading. Each call adds one more layout to the container. The views
     * are filled only in onAdLoaded.
     */
    private void loadNativeAd() {
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        this.nativeAdLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.native_ad_layout, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.nativeAdLayout);
        this.nativeAd = new NativeAd(getApplicationContext(), "YOUR_FB_NATIVE_PLACEMENT_ID");
        this.nativeAd.setAdListener(new NativeAdListener() {
            public void onAdClicked(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Skips callbacks that belong to an older ad instance (ad differs from the current
                // nativeAd), or that arrive when no layout has been inflated.
                if (MainActivity.this.nativeAd != null && MainActivity.this.nativeAd == ad && MainActivity.this.nativeAdLayout != null) {
                    LinearLayout adChoicesContainer = (LinearLayout) MainActivity.this.nativeAdLayout.findViewById(R.id.ad_choices_container);
                    // The AdChoices view is created only once per activity and is put at index 0
                    // of its container, so it appears first.
                    if (MainActivity.this.adChoicesView == null && adChoicesContainer != null) {
                        MainActivity.this.adChoicesView = new AdChoicesView(MainActivity.this.getApplicationContext(), MainActivity.this.nativeAd, true);
                        adChoicesContainer.addView(MainActivity.this.adChoicesView, 0);
                    }
                    try {
                        // Makes the Facebook ad block visible. If adfblay is missing or of another
                        // type, the exception is logged and the ad's views are unregistered.
                        MainActivity.this.fbAdLayout = (RelativeLayout) MainActivity.this.findViewById(R.id.adfblay);
                        MainActivity.this.fbAdLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        MainActivity.this.nativeAd.unregisterView();
                    }
                    AdIconView adIconView = (AdIconView) MainActivity.this.nativeAdLayout.findViewById(R.id.native_ad_icon);
                    TextView textView = (TextView) MainActivity.this.nativeAdLayout.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView mediaView = (com.facebook.ads.MediaView) MainActivity.this.nativeAdLayout.findViewById(R.id.native_ad_media);
                    TextView textView2 = (TextView) MainActivity.this.nativeAdLayout.findViewById(R.id.sponsored_label);
                    mediaView.setListener(new MediaViewListener() {
                        public void onPlay(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: Play");
                        }

                        public void onVolumeChange(com.facebook.ads.MediaView mediaView, float volume) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: Volume " + volume);
                        }

                        public void onPause(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: Paused");
                        }

                        public void onComplete(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: Completed");
                        }

                        public void onEnterFullscreen(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: EnterFullscreen");
                        }

                        public void onExitFullscreen(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: ExitFullscreen");
                        }

                        public void onFullscreenBackground(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: FullscreenBackground");
                        }

                        public void onFullscreenForeground(com.facebook.ads.MediaView mediaView) {
                            Log.i(MainActivity.class.toString(), "MediaViewEvent: FullscreenForeground");
                        }
                    });
                    Button button = (Button) MainActivity.this.nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                    button.setText(MainActivity.this.nativeAd.getAdCallToAction());
                    button.setVisibility(MainActivity.this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    textView.setText(MainActivity.this.nativeAd.getAdvertiserName());
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adIconView);
                    clickableViews.add(mediaView);
                    clickableViews.add(button);
                    // Only the icon, the media view and the call-to-action button are passed as
                    // clickable. The title view is tagged below but receives no clicks.
                    MainActivity.this.nativeAd.registerViewForInteraction(MainActivity.this.nativeAdLayout, mediaView, adIconView, clickableViews);
                    NativeAdBase.NativeComponentTag.tagView(adIconView, NativeAdBase.NativeComponentTag.AD_ICON);
                    NativeAdBase.NativeComponentTag.tagView(textView, NativeAdBase.NativeComponentTag.AD_TITLE);
                    NativeAdBase.NativeComponentTag.tagView(button, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
                }
            }

            public void onError(Ad ad, AdError adError) {
            }
        });
        this.nativeAd.loadAd();
    }

    /**
     * TimerTask runs on the Timer's own thread, so it posts slideRunnable to the handler to change
     * the pager on the main thread. Example: the first post comes after 4000 ms, then one comes
     * every 5000 ms until onDestroy cancels the timer.
     */
    public void startSlideshow() {
        this.slideTimer = new Timer();
        this.slideTimer.schedule(new TimerTask() {
            public void run() {
                MainActivity.this.handler.post(MainActivity.this.slideRunnable);
            }
        }, this.slideDelay, slideInterval);
    }

    /**
     * Tries the store app's market URI first. If no activity handles that scheme, it opens the web
     * store page for the same package instead.
     */
    public void openMarket(String pkg) {
        Uri marketUri = Uri.parse(String.format("market://details?id=%1$s", pkg));
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * The row count comes from listItems when online and from apps when offline. For example,
     * online with a BANNERS category of 3 items, this builds 3 rows. Each row is inflated, filled
     * and appended to listContainer, and a click on either the button or the row opens the store
     * page for that index.
     */
    public void buildAppList() {
        int size = isOnline ? listItems.size() : this.apps.size();
        for (int i = 0; i < size; i++) {
            View view =  ((LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.list_item, null, true);

            TextView title = (TextView) view.findViewById(R.id.wallpapername);
            ImageView img = (ImageView) view.findViewById(R.id.banner);
            ImageView icon = (ImageView) view.findViewById(R.id.iconimg);
            Button btn = (Button) view.findViewById(R.id.btn);

            btn.setText("INSTALL NOW");


            if (isOnline) {

                title.setText(listItems.get(i).getName());
                // Picasso loads the banner and icon asynchronously from their URLs, so the rows
                // appear before their images arrive.
                Picasso.with(getApplicationContext()).load(listItems.get(i).getBannerUrl()).into(img);
                Picasso.with(getApplicationContext()).load(listItems.get(i).getIconUrl()).into(icon);
            } else {
                String drawable = this.apps.get(i).getIconName().trim();
                // Resolves the icon name to a drawable resource ID by name. getIdentifier returns
                // 0 when no drawable has that name.
                int drawableResourceId = getResources().getIdentifier(drawable, "drawable", getPackageName());
                img.setBackgroundResource(drawableResourceId);
                icon.setBackgroundResource(drawableResourceId);
                title.setText(this.apps.get(i).getTitle());
            }
            this.listContainer.addView(view);
            // The index is copied into a final local so each anonymous listener keeps its own row
            // number.
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reads isOnline when the click happens rather than when the list was built.
                    // onBackPressed can change it in between.
                    if (MainActivity.isOnline.booleanValue()) {
                        MainActivity.this.openMarket(MainActivity.listItems.get(index).getPackageName());
                    } else {
                        MainActivity.this.openMarket(MainActivity.this.apps.get(index).getPackageName());
                    }
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (MainActivity.isOnline.booleanValue()) {
                        MainActivity.this.openMarket(MainActivity.listItems.get(index).getPackageName());
                    } else {
                        MainActivity.this.openMarket(MainActivity.this.apps.get(index).getPackageName());
                    }
                }
            });
        }
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when there is no manager, no network info, or no connected network.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * One Animation object is shared by all three top images, so they run the zoom-in together.
     */
    public void animateTopImages() {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.zoomin);

        topImage1.setAnimation(a);
        topImage2.setAnimation(a);
        topImage3.setAnimation(a);
    }

    /**
     * Shows the AdMob interstitial only if it has finished loading. Otherwise nothing happens.
     */
    public void showInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    /**
     * Checks connectivity again on each back press. When online, it opens NativeFullScreen and
     * shows an interstitial: AdMob if one has loaded, otherwise Facebook, which is then replaced
     * by a freshly loading instance. When offline, it simply finishes the activity.
     */
    @Override
    public void onBackPressed() {
        isOnline = Boolean.valueOf(Splash.isNetworkAvailable(getApplicationContext()));
        if (isOnline.booleanValue()) {
            startActivity(new Intent(this, NativeFullScreen.class));
            if (interstitialLoaded) {
                showInterstitial();
            } else {
                fbInterstitialAd.show();
                fbInterstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                fbInterstitialAd.loadAd();
            }
        } else {
            finish();
        }
    }

    /**
     * The order here matters. Ads and views are set up first, the static lists are reset before
     * any data loads, and handler and slideRunnable are assigned before startSlideshow runs.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Runtime permission requests are needed only on Android 6.0 (API 23) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                requestPermissions();
            } catch (Exception e) {
            }
        }

        // Initializes the Mobile Ads SDK before the banner, native and interstitial requests
        // below.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        loadAppInstallAd();

        loadInterstitialAd();

        try {
            bannerAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // If creating the AdMob interstitial throws, the field stays null and setAdListener below
        // fails. Only the load call is guarded here.
        try {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(interstitialRequest);
        } catch (Exception e2) {
        }
        // Reloading in onAdClosed makes sure a fresh ad is ready the next time showInterstitial is
        // called.
        this.interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                MainActivity.this.interstitialAd.loadAd(interstitialRequest);
            }

            public void onAdLoaded() {
                MainActivity.this.interstitialLoaded = true;
            }
        });
        launcherInstalled = isPackageInstalled(launcherPackage, getApplicationContext());
        developerButton = (Button) findViewById(R.id.b4);

        listContainer = (LinearLayout) findViewById(R.id.linear_listview);
        topImage1 = (ImageView) findViewById(R.id.app1);
        topImage2 = (ImageView) findViewById(R.id.app2);
        topImage3 = (ImageView) findViewById(R.id.app3);
        moreText = (TextView) findViewById(R.id.more);

        setupPager(JazzyViewPager.TransitionEffect.CubeOut);

        applyButton = (Button) findViewById(R.id.btn);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        hasStoragePermission = hasStoragePermissionGranted();

        developerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Studio")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            }
        });
        moreText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Studio")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            }
        });

        // Every onCreate replaces the static collections with empty ones, so a new instance starts
        // from empty lists until AppLoadTask or loadBanners fills them.
        isOnline = Boolean.valueOf(isNetworkConnected());
        itemsByName = new HashMap();
        categories = new ArrayList();
        topItems = new ArrayList();
        fullScreenAds = new ArrayList();
        fullItems = new ArrayList();
        listItems = new ArrayList();


        this.apps = new ArrayList();
        isOnline = Boolean.valueOf(Splash.isNetworkAvailable(getApplicationContext()));
        // Of the three assignments to isOnline, this last one wins, so the value comes from
        // isNetworkConnected.
        isOnline = Boolean.valueOf(isNetworkConnected());

        animateTopImages();

        if (this.launcherInstalled) {
            applyButton.setText("Apply");
        } else {
            applyButton.setText("Download");
        }

        // topItems was just reset to an empty list, so in a fresh onCreate get(0) throws and is
        // caught here. The top images are actually set in AppLoadTask.onPostExecute.
        try {

            Picasso.with(getApplicationContext()).load(topItems.get(0).getImageUrl()).into(topImage1);
            Picasso.with(getApplicationContext()).load(topItems.get(1).getImageUrl()).into(topImage2);
            Picasso.with(getApplicationContext()).load(topItems.get(2).getImageUrl()).into(topImage3);

        } catch (Exception e4) {

        }
        // Checks the launcher's install state at click time and leads to one of three outcomes. If
        // the launcher is installed and new enough, it is asked to apply the theme. If it is
        // installed but too old, a non-cancelable update dialog is shown. If it is not installed,
        // a download dialog is shown. Both dialogs open the launcher's store page.
        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                MainActivity.this.launcherInstalled = MainActivity.this.isPackageInstalled(MainActivity.this.launcherPackage, MainActivity.this.getApplicationContext());
                if (MainActivity.this.launcherInstalled) {
                    try {
                        MainActivity.this.installedVersionCode = MainActivity.this.getApplicationContext().getPackageManager().getPackageInfo(MainActivity.this.launcherPackage, 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e1) {
                    }
                    if (MainActivity.this.installedVersionCode >= MainActivity.this.requiredVersionCode) {
                        // Ask the launcher app to apply this theme package
                        try {
                            // Uses an explicit action and setPackage so that only the launcher app
                            // receives the intent. The "data" extra carries this app's package
                            // name.
                            Intent launchIntent = new Intent("com.welrovan.theme.live.wallpapers.icon.hd.phone.screen.free.Launcher.action");
                            launchIntent.setPackage("com.welrovan.theme.live.wallpapers.icon.hd.phone.screen.free");
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            launchIntent.putExtra("data", MainActivity.this.getPackageName());
                            MainActivity.this.startActivity(launchIntent);
                            Toast.makeText(MainActivity.this.getApplicationContext(), "Theme Applied Successfully.", Toast.LENGTH_LONG).show();

                            return;
                        } catch (Exception e) {

                            return;
                        }
                    } else {
                        MainActivity.this.updateDialog = new AlertDialog.Builder(MainActivity.this).create();
                        MainActivity.this.updateDialog.setTitle("Update Launcher App");
                        MainActivity.this.updateDialog.setCancelable(false);
                        MainActivity.this.updateDialog.setMessage("Please Update Launcher App to apply this theme.");
                        MainActivity.this.updateDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                try {
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", MainActivity.this.launcherPackage)));
                                    MainActivity.this.startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        });
                        MainActivity.this.updateDialog.show();
                        return;
                    }
                }
                // Reached only when the launcher is not installed, because both installed branches
                // return before this point.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Download Launcher App");
                builder.setMessage("To apply this theme you need to install Launcher App.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", MainActivity.this.launcherPackage)));
                        MainActivity.this.startActivity(intent);
                    }
                });
                builder.show();
            }
        });
        // Online, the catalogue downloads on a background thread, and its onPostExecute builds the
        // list. Offline, the local banners are parsed and the list is built right away, then
        // DelayTask runs a one-second background sleep.
        if (Splash.isNetworkAvailable(getApplicationContext())) {
            try {
                new AppLoadTask().execute();
            } catch (Exception e7) {
            }
        } else {
            try {
                loadBanners();
                buildAppList();
            } catch (Exception e22) {
            }
            try {
                new DelayTask().execute();
            } catch (Exception e23) {
            }
        }
        // Uses the downloaded top item when online and that index exists. Otherwise it opens a
        // fixed package. The same rule applies to all three images, with indexes 0, 1 and 2.
        topImage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MainActivity.isOnline.booleanValue() && MainActivity.topItems.size() > 0) {
                    MainActivity.this.openMarket(MainActivity.topItems.get(0).getPackageName());
                } else {
                    MainActivity.this.openMarket("com.examplestudio.callernameannouncer");
                }
            }
        });

        topImage2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (MainActivity.isOnline.booleanValue() && MainActivity.topItems.size() > 1) {
                    MainActivity.this.openMarket(MainActivity.topItems.get(1).getPackageName());
                } else {
                    MainActivity.this.openMarket("com.examplestudio.gpsroutefinder");
                }
            }
        });

        topImage3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (MainActivity.isOnline.booleanValue() && MainActivity.topItems.size() > 2) {
                    MainActivity.this.openMarket(MainActivity.topItems.get(2).getPackageName());
                } else {
                    MainActivity.this.openMarket("com.examplestudio.flowerphotoframes");
                }
            }
        });

        // A Handler created in onCreate is bound to the main thread's looper, which is where
        // startSlideshow's timer posts its work.
        this.handler = new Handler();
        this.slideRunnable = new Runnable() {
            public void run() {
                // Wrap around to the first page
                if (MainActivity.this.currentSlide == MainActivity.pageCount - 1) {
                    MainActivity.this.currentSlide = 0;
                }
                MainActivity.this.pager.setCurrentItem(MainActivity.this.currentSlide++, true);
            }
        };

        startSlideshow();
    }

    /**
     * The first item is "Toggle Fade", followed by one item per string in jazzy_effects.
     * onOptionsItemSelected dispatches on these titles.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Toggle Fade");
        for (String add : getResources().getStringArray(R.array.jazzy_effects)) {
            menu.add(add);
        }
        return true;
    }

    /**
     * Called when the Facebook interstitial fails. It replaces the failed instance with a new one
     * and starts loading it.
     */
    public void onError(Ad ad, AdError error) {
        this.fbInterstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        this.fbInterstitialAd.loadAd();
    }


    public void onInterstitialDismissed(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    /**
     * Runs the catalogue download and parsing in doInBackground, filling the static lists.
     * onPostExecute then runs on the main thread to bind the top images, pick a pending
     * full-screen ad and build the list.
     */
    private class AppLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Requires all fourteen keys. Any missing key throws JSONException, and because
         * doInBackground catches it outside its loops, the rest of the catalogue is skipped. Note
         * that "desc" becomes the image URL and "image" becomes the icon URL.
         */
        public AppInfo parseAppItem(int i, JSONArray items) throws JSONException {
            JSONObject entry = items.getJSONObject(i);
            AppInfo appInfo = new AppInfo();
            appInfo.setName(entry.getString("name"));
            appInfo.setBannerUrl(entry.getString("banner"));
            appInfo.setCategory(entry.getString("category"));
            appInfo.setKey(entry.getString("app"));
            appInfo.setImageUrl(entry.getString("desc"));
            appInfo.setDownloads(entry.getString("downloads"));
            appInfo.setId(entry.getString("id"));
            appInfo.setIconUrl(entry.getString("image"));
            appInfo.setWeb(entry.getBoolean("is_web"));
            appInfo.setRank(entry.getInt("order"));
            appInfo.setPackageName(entry.getString("package_name"));
            appInfo.setRating(entry.getString("rating"));
            appInfo.setTrackingUrl(entry.getString("tracking_url"));
            appInfo.setUrl(entry.getString("url"));
            return appInfo;
        }

        protected Void doInBackground(Void... params) {
            boolean bannersLoaded = false;
            try {

                // The address comes from the system property "moreapps.url" if set, otherwise from
                // a built-in default. If the download throws, the task ends with nothing parsed.
                moreAppsJson = UrlFetcher.fetchUrlText(System.getProperty("moreapps.url", "https://cdn.example/moreapps/all.json"));
            } catch (Exception e1) {
                // A failed download leaves no text to parse.
                return null;
            }
            try {
                // Expects a top-level array of category objects, each with a "name" and an "items"
                // array.
                categoriesArray = new JSONArray(moreAppsJson);

                for (int x = 0; x < categoriesArray.length(); x++) {
                    Category category = new Category();
                    // A new list is made for each category, so each Category keeps only its own
                    // items.
                    categoryItems = new ArrayList();
                    currentCategory = categoriesArray.getJSONObject(x);
                    currentItems = currentCategory.getJSONArray("items");
                    category.setName(currentCategory.getString("name"));
                    int j;
                    // Items of categories named "TOP3", "FULL SCREEN ADS" and "FULL" go into their
                    // own static lists. Every other category becomes a Category entry in
                    // categories.
                    if (currentCategory.getString("name").equals("TOP3")) {
                        for (j = 0; j < currentItems.length(); j++) {
                            AppInfo item = parseAppItem(j, currentItems);
                            MainActivity.topItems.add(item);
                        }
                        // topItems is replaced by the list that arrange returns.
                        topItems = new AppHelper().arrange(topItems);
                    } else if (currentCategory.getString("name").equals("FULL SCREEN ADS")) {
                        for (j = 0; j < currentItems.length(); j++) {
                            AppInfo item = parseAppItem(j, currentItems);
                            MainActivity.fullScreenAds.add(item);
                        }
                    } else if (currentCategory.getString("name").equals("FULL")) {
                        for (j = 0; j < currentItems.length(); j++) {
                            AppInfo item = parseAppItem(j, currentItems);
                            MainActivity.fullItems.add(item);
                        }
                    } else {
                        for (j = 0; j < currentItems.length(); j++) {
                            AppInfo item = parseAppItem(j, currentItems);
                            MainActivity.categoryItems.add(item);
                            MainActivity.itemsByName.put(currentCategory.getString("name"), item);
                            // Marks a category named "BANNERS" only when it has at least one item.
                            // Its items are then appended to listItems and the flag is cleared. An
                            // empty BANNERS category adds nothing.
                            if (currentCategory.getString("name").equals("BANNERS")) {
                                bannersLoaded = true;
                            }
                        }
                        category.setItems(categoryItems);
                        categories.add(category);
                        if (bannersLoaded) {
                            listItems.addAll(category.getItems());
                            bannersLoaded = false;
                        }
                    }
                }
            } catch (JSONException e2) {
                Log.e("Error", e2.getMessage());
                e2.printStackTrace();

            }
            return null;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread after the download. If fewer than three top items exist, the
         * image loading throws, is caught, and the remaining top images are skipped.
         */
        protected void onPostExecute(Void v) {
            try {
                Picasso.with(MainActivity.this.getApplicationContext()).load(MainActivity.topItems.get(0).getImageUrl()).into(MainActivity.this.topImage1);
                Picasso.with(MainActivity.this.getApplicationContext()).load(MainActivity.topItems.get(1).getImageUrl()).into(MainActivity.this.topImage2);
                Picasso.with(MainActivity.this.getApplicationContext()).load(MainActivity.topItems.get(2).getImageUrl()).into(MainActivity.this.topImage3);
                MainActivity.this.animateTopImages();
            } catch (Exception e) {
            }
            new AppHelper().arrange(MainActivity.fullScreenAds);
            // Remember the first full screen ad whose app is not installed yet
            int i = 0;
            // Goes through fullScreenAds in order. An installed app moves the loop on. The first
            // app that is not installed sets pendingCategory and pendingPackage and ends the loop.
            // If every app is installed, both fields keep their previous values.
            while (i < MainActivity.fullScreenAds.size()) {
                if (MainActivity.this.isPackageInstalled(MainActivity.fullScreenAds.get(i).getPackageName(), MainActivity.this.getApplicationContext())) {
                    i++;
                } else {
                    MainActivity.pendingCategory = MainActivity.fullScreenAds.get(i).getCategory();
                    MainActivity.pendingPackage = MainActivity.fullScreenAds.get(i).getPackageName();
                    break;
                }
            }
            MainActivity.this.buildAppList();
        }
    }

    /**
     * Sleeps one second on a background thread. The finishing step only calls the base
     * onPostExecute.
     */
    private class DelayTask extends AsyncTask<Void, Void, Void> {
        protected Void sleepInBackground(Void... actions) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onDelayFinished(Void success) {
            super.onPostExecute(success);
        }

        protected Void doInBackground(Void... params) {
            return sleepInBackground(params);
        }

        protected void onPostExecute(Void result) {
            onDelayFinished(result);
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Set by AppLoadTask.onPostExecute to the first full-screen ad whose app is not installed.
     * They stay null until such an ad is found.
     */
    static String pendingCategory;
    static String pendingPackage;
    public String themeDirectory;

    /**
     * Supplies one ImageView per entry of slideDrawables, and keeps the pager's position-to-view
     * map up to date so destroyItem can find each view.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        public int getCount() {
            return MainActivity.this.slideDrawables.length;
        }

        /**
         * When the pager wraps pages in an outline view, the match is made against that wrapper's
         * first child instead of the wrapper itself.
         */
        public boolean isViewFromObject(View view, Object object) {
            if (view instanceof PulseOutlineView) {
                return ((PulseOutlineView) view).getChildAt(0) == object;
            } else {
                return view == object;
            }
        }

        /**
         * Clicking a page opens MainActivityCube and shows an interstitial, following the same
         * AdMob-or-Facebook choice as onBackPressed.
         */
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(MainActivity.this);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent iWalls = new Intent(MainActivity.this.getApplicationContext(), MainActivityCube.class);
                    MainActivity.this.startActivity(iWalls);
                    if (MainActivity.this.interstitialLoaded) {
                        MainActivity.this.showInterstitial();
                    } else {
                        MainActivity.this.fbInterstitialAd.show();
                        MainActivity.this.fbInterstitialAd = new com.facebook.ads.InterstitialAd(MainActivity.this.getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                        MainActivity.this.fbInterstitialAd.loadAd();
                    }
                }
            });
            // Every pass sets the same drawable, slideDrawables[position], so each page shows the
            // image matching its position.
            for (int i = position; i < MainActivity.this.slideDrawables.length; i++) {
                imageView.setImageResource(MainActivity.this.slideDrawables[position]);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Records the view for this position in the pager, so destroyItem can later look it up
            // with findViewFromObject.
            MainActivity.this.pager.setObjectForPosition(imageView, position);
            return imageView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(MainActivity.this.pager.findViewFromObject(position));
        }
    }

    /**
     * "Toggle Fade" flips the pager's fade. Any other title is parsed as a TransitionEffect name,
     * and Enum.valueOf throws IllegalArgumentException if the title does not exactly match a
     * constant. The chosen effect then rebuilds the pager through setupPager.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getTitle().toString().equals("Toggle Fade")) {
            this.pager.setFadeEnabled(!this.pager.getFadeEnabled());
            Toast.makeText(getApplicationContext(), "fade", Toast.LENGTH_LONG).show();
        } else {
            setupPager(JazzyViewPager.TransitionEffect.valueOf(item.getTitle().toString()));
            Toast.makeText(getApplicationContext(), "clickd", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Request code 1 matches the request sent by requestPermissions. Granted results are counted
     * only when the number of results equals the size of missingPermissions, and results are
     * compared by position.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                int count = 0;
                if (grantResults.length == this.missingPermissions.size()) {
                    for (int i2 = 0; i2 < this.missingPermissions.size(); i2++) {
                        if (grantResults[i2] == PackageManager.PERMISSION_GRANTED) {
                            count++;
                        }
                    }
                }
                if (count == this.missingPermissions.size() && !permissionRequired) {
                }
                break;
            default:
        }
    }

    /**
     * Cancelling the timer stops further posts to the handler after the activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.slideTimer.cancel();
    }

    /**
     * Checks the launcher's install state again on every resume, so the button label reflects an
     * install or removal made while the user was in the store. prefs is switched to the private
     * "myAppPrefs" file.
     */
    protected void onResume() {
        super.onResume();
        this.launcherInstalled = isPackageInstalled(this.launcherPackage, getApplicationContext());
        this.prefs = getApplicationContext().getSharedPreferences("myAppPrefs", MODE_PRIVATE);
        if (this.launcherInstalled) {
            this.applyButton.setText("Apply");
        } else {
            this.applyButton.setText("Download");
        }
    }
}
