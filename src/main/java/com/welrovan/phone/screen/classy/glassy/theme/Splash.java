/*
 * Runs the launch screen: it starts interstitial loads early, shows the first-run consent
 * controls, and after a fixed delay hands over to MainActivity, showing an ad on the way if one is
 * ready. onCreate starts the MyApp interstitial, a Facebook interstitial whose state reaches
 * facebookAdLoaded through this class's listener callbacks, and two AdMob interstitials that start
 * MainActivity when closed. The first-run flag lives in the "moreapps" preferences under
 * "isFirst": on a repeat run the controls are hidden and goToMainAfterDelay runs on its own, while
 * on a first run it waits for the lets-go button, which clears the flag. goToMainAfterDelay shows
 * a loading dialog, waits splashDelayMs, then finishes the splash and picks the ad path.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Splash extends Activity implements InterstitialAdListener {

    Button letsGoButton;
    ProgressDialog progressDialog;
    List<String> permissionList;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    boolean isFirstRun;
    TextView termsView, privacyView;
    InterstitialAd adMobInterstitialFallback, adMobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private MyApp app;
    /**
     * 4000 ms between the loading dialog appearing and the hand-off to MainActivity.
     */
    private final int splashDelayMs = 4000;
    /**
     * Set only by the Facebook listener callbacks; goToMainAfterDelay reads it to choose the
     * Facebook path.
     */
    boolean facebookAdLoaded = false;
    boolean mainLaunched = false;
    boolean adsEnabled = false;
    /**
     * Holds the pending hand-off, so that a later hand-off or the end of the splash removes it.
     */
    private final Handler handoffHandler = new Handler();


    /**
     * Returns true as soon as any network reports CONNECTED; a missing connectivity service or a
     * null network list gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The results arrive through this class's onAdLoaded and onError, which set facebookAdLoaded.
     */
    private void loadFacebookAd() {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FACEBOOK_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interact with the ad.
        facebookInterstitial.setAdListener(this);

        // Initiate a request to load an ad.
        facebookInterstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load clears the flag, so the delayed hand-off falls back to the MyApp
        // interstitial or a direct start.
        facebookAdLoaded = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        facebookAdLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * The permissions list is built empty here, so only the else branch runs: a repeat run moves
     * on to MainActivity, and a first run waits for the lets-go button. Request code 1 is the one
     * onRequestPermissionsResult handles.
     */
    private void requestPermissionsIfNeeded() {
        permissionList = new ArrayList<>();
        List<String> permissions = new ArrayList<>();
        if (permissions.size() > 0) {
            if (permissionList.size() > 0) {
                String message = "You need to grant access to " + permissionList.get(0);
                for (int i = 1; i < permissionList.size(); i++)
                    message = message + ", " + permissionList.get(i);
                ActivityCompat.requestPermissions(Splash.this, permissions.toArray(new String[permissions.size()]), 1);
            } else
                ActivityCompat.requestPermissions(Splash.this, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            if (!isFirstRun)
                goToMainAfterDelay();
        }
    }

    /**
     * The dialog stays up until the delayed runnable in goToMainAfterDelay, a later hand-off or
     * onDestroy dismisses it.
     */
    public void showLoadingDialog() {
        progressDialog = new ProgressDialog(Splash.this);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
    }

    /**
     * Shows the page in a WebView inside an alert dialog; any exception while building it is
     * swallowed, so no dialog appears.
     */
    public void showWebDialog(String site_url, String siteTitle) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(siteTitle);
            WebView wv = new WebView(this);
            wv.loadUrl(site_url);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads followed links in the same WebView and returns true, so navigation
                    // stays inside the dialog instead of going to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            builder.setView(wv);
            builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {

        }
    }

    public void dismissLoadingDialog() {
        // The catch also covers a call made before showLoadingDialog, when progressDialog is still
        // null.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    public void goToMainAfterDelay() {
        // A hand-off still pending gives way to this one, and its dialog closes.
        handoffHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        showLoadingDialog();
        handoffHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dismissLoadingDialog();
                // Finishing before the start calls still works, because a finishing activity can
                // start others.
                Splash.this.finish();
                try {
                    if (facebookAdLoaded) {
                        // MainActivity is started first and the Facebook interstitial is then
                        // shown above it.
                        Intent intent = new Intent(
                                Splash.this, MainActivity.class);
                        Splash.this.startActivity(intent);
                        facebookInterstitial.show();
                    } else if (isNetworkAvailable(getApplicationContext())) {
                        // Online with the MyApp interstitial ready, MainActivity starts only from
                        // its close callback; online without a ready ad, or offline, it starts at
                        // once.
                        if (app.isInterstitialLoaded()) {
                            app.showInterstitial();
                            app.interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(Splash.this, MainActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Intent intent = new Intent(Splash.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Splash.this, MainActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any exception here is only printed, and the splash is already finished at
                    // this point.
                    e.printStackTrace();
                }
            }
        }, splashDelayMs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Ads are initialized and the MyApp interstitial is requested first, so it has the splash
        // delay to load.
        app = (MyApp) getApplication();
        app.initAds();
        app.loadInterstitial();

        try {
            loadFacebookAd();
        } catch (Exception e) {
        }

        try {
            adMobInterstitial = new InterstitialAd(this);
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception e) {

        }

        // Closing this interstitial starts MainActivity.
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);
            }
        });

        try {
            adMobInterstitialFallback = new InterstitialAd(this);
            adMobInterstitialFallback.setAdUnitId("YOUR_ADMOB_FALLBACK_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitialFallback.loadAd(adRequest);
        } catch (Exception e) {

        }

        adMobInterstitialFallback.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobInterstitialFallback.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);

            }
        });

        letsGoButton = (Button) findViewById(R.id.letsgo);
        termsView = (TextView) findViewById(R.id.terms_and_conditions);
        privacyView = (TextView) findViewById(R.id.privacy);
        prefs = getSharedPreferences("moreapps", MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as a first run.
        isFirstRun = prefs.getBoolean("isFirst", true);

        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showWebDialog(String.format("http://www.vendor.example/terms-and-conditions.html"), "Terms and Conditions");
                } catch (Exception e) {
                }
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showWebDialog(String.format("http://www.vendor.example/privacy-policy.html"), "Privacy Policy");
                } catch (Exception e) {
                }
            }
        });

        // Below API 23 a repeat run skips the permission step and goes straight to the delayed
        // hand-off; every other case goes through requestPermissionsIfNeeded, with the first-run
        // controls hidden on repeat runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !isFirstRun) {
            letsGoButton.setVisibility(View.GONE);
            termsView.setVisibility(View.GONE);
            privacyView.setVisibility(View.GONE);
            goToMainAfterDelay();
        } else {
            if (!isFirstRun) {
                letsGoButton.setVisibility(View.GONE);
                termsView.setVisibility(View.GONE);
                privacyView.setVisibility(View.GONE);
            }
            requestPermissionsIfNeeded();
        }

        letsGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("isFirst", false);
                // commit writes synchronously, so the flag is stored before the hand-off begins
                // and the next launch reads false.
                prefsEditor.commit();
                goToMainAfterDelay();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash that ends before the delay, by back or by rotation, hands over no more.
        handoffHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                int countPermsAccepted = 0;
                if (grantResults.length == permissionList.size()) {
                    for (int i = 0; i < permissionList.size(); i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                            countPermsAccepted++;
                    }
                }
                if (countPermsAccepted == permissionList.size()) {
                    if (!isFirstRun) {
                        try {
                            goToMainAfterDelay();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
