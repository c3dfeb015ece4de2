/*
 * The application: Splash starts the ads SDK here and loads the app-wide AdMob interstitial, which
 * it shows on the way to MainActivity when it has loaded.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MyApp extends Application {

    /**
     * Created by loadInterstitial; Splash sets its own listener on it after showing it.
     */
    public InterstitialAd interstitialAd;

    public void initAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd.isLoaded();
    }

    public void showInterstitial() {
        if (isInterstitialLoaded()) {
            interstitialAd.show();
        }
    }
}
