/*
 * Shows a full-screen native app-install ad with three zooming promo images, and routes every way
 * out through an exit dialog. onCreate binds the views, initializes MobileAds, records
 * connectivity in the shared MainActivity.isOnline and starts the ad request. When an ad arrives,
 * the loader callback inflates the ad layout, populateAdView fills and registers its asset views,
 * and the result replaces whatever is in the placeholder frame. Each promo image opens a store
 * page chosen from MainActivity.topItems when online, or from a fixed package otherwise.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.squareup.picasso.Picasso;

public class NativeFullScreen extends Activity {
    /**
     * Bound in onCreate; a tap only finishes this activity, without the exit dialog that the back
     * key shows.
     */
    ImageView backButton;

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a
     * given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAdView(NativeAppInstallAd nativeAppInstallAd,
                                NativeAppInstallAdView adView) {
        // Fetched first because hasVideoContent later decides whether the MediaView or the still
        // image is used.
        VideoController vc = nativeAppInstallAd.getVideoController();
        // The end-of-video callback only defers to the superclass, so it adds no behaviour of its
        // own.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // The close button inside the ad layout opens the same exit dialog as the back key.
        Button closeButton = (Button) adView.findViewById(R.id.appinstall_call_to_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        // Each asset view is registered with the ad view before it is filled, so the ad SDK knows
        // which views belong to the ad when setNativeAd runs at the end.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
        // The layout holds both a MediaView and an ImageView; one is registered and the other
        // hidden, depending on the ad's content.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView adImage = (ImageView) adView.findViewById(R.id.appinstall_image);

        //If the asset has a video, then display it in a MediaView. Otherwise, show the main image asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            adImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(adImage);
            mediaView.setVisibility(View.GONE);
            // Takes the first image, so an ad without video must carry at least one image, or
            // get(0) throws.
            adImage.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }

        //The star rating asset is a float, so check to see if there is a star rating. Otherwise, hide the corresponding view.
        if (nativeAppInstallAd.getStarRating() == null) {
            // INVISIBLE rather than GONE keeps the rating bar's space, so the rest of the layout
            // does not shift.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Must come last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Requests app-install ads only; the result arrives later through the listener, not as a
     * return value.
     */
    private void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);

                // Inflated without a parent so it can be added to the placeholder frame once it
                // has been populated.
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.nativefullscreen, null);
                populateAdView(nativeAppInstallAd, adView);
                // Clearing the frame first makes a later ad replace the earlier one rather than
                // stack beside it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        // Load failures are ignored, so the placeholder keeps whatever it already showed.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int error) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Both buttons leave this screen. "Yes" sends the user to the home screen and ends the app
     * process, while "No" only finishes this activity and returns to the previous screen.
     */
    public void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NativeFullScreen.this);
        alertDialogBuilder.setTitle("Exit");
        alertDialogBuilder
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // CATEGORY_HOME with ACTION_MAIN opens the device home screen; NEW_TASK
                        // starts it in its own task.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        try {
                            // Ends the whole process, including other activities of the app;
                            // finish below is reached only if that call returns.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } catch (Exception e1) {
                        }
                        NativeFullScreen.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        NativeFullScreen.this.finish();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void openMarketPage(String id) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("market://details?id=%1$s", id)));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Promo images; the image URLs and the store ids they open come from MainActivity.topItems
     * entries 0, 1 and 2.
     */
    ImageView animImage1, animImage2, animImage3;


    /**
     * One Animation instance is shared by all three views so they zoom in step; setAnimation only
     * attaches it, and it runs when the views are next drawn.
     */
    public void startZoomAnimation() {
        Animation animAnimation1 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        animImage1.setAnimation(animAnimation1);
        animImage2.setAnimation(animAnimation1);
        animImage3.setAnimation(animAnimation1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nativefullscreenlayout);

        backButton = (ImageView) findViewById(R.id.back_button);
        animImage1 = (ImageView) findViewById(R.id.anim1);
        animImage2 = (ImageView) findViewById(R.id.anim2);
        animImage3 = (ImageView) findViewById(R.id.anim3);
        // Initialized before loadNativeAd below so the ad request runs on an initialized SDK.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // Refreshed on every create; the click handlers below read this value to pick between
        // topItems and the fixed packages.
        MainActivity.isOnline = Splash.isNetworkAvailable(getApplicationContext());

        // Started here so the images zoom even if the loads below fail; it is started again once
        // the loads are queued.
        startZoomAnimation();


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadNativeAd();

        try {
            // If topItems is null or has fewer than three entries, get throws, the catch skips the
            // remaining lines, and the layout's own images and the first animation stay.
            Picasso.with(getApplicationContext()).load(MainActivity.topItems.get(0).getImageUrl()).into(animImage1);
            Picasso.with(getApplicationContext()).load(MainActivity.topItems.get(1).getImageUrl()).into(animImage2);
            Picasso.with(getApplicationContext()).load(MainActivity.topItems.get(2).getImageUrl()).into(animImage3);
            startZoomAnimation();
        } catch (Exception e) {

        }

        animImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When online, the entry's package name opens its store page; when
                    // offline, or when the entry is missing and get throws, a fixed package is
                    // opened.
                    if (MainActivity.isOnline) {
                        openMarketPage(MainActivity.topItems.get(0).getPackageName());
                    } else {
                        openMarketPage("com.example.callernameannouncer");
                    }
                } catch (Exception e) {
                    openMarketPage("com.example.callernameannouncer");
                }
            }
        });
        // Same pattern as the first image, using topItems entry 1 and its own fixed package.
        animImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MainActivity.isOnline) {
                        openMarketPage(MainActivity.topItems.get(1).getPackageName());
                    } else {
                        openMarketPage("com.example.gpsroutefinder");
                    }
                } catch (Exception e) {
                    openMarketPage("com.example.gpsroutefinder");
                }
            }
        });
        // Same pattern, using topItems entry 2.
        animImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MainActivity.isOnline) {
                        openMarketPage(MainActivity.topItems.get(2).getPackageName());
                    } else {
                        openMarketPage("com.example.flowerphotoframes");
                    }
                } catch (Exception e) {
                    openMarketPage("com.example.flowerphotoframes");
                }
            }
        });
    }


}
