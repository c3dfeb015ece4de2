package com.welrovan.phone.screen.classy.glassy.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.facebook.ads.AdError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppCase {

    Splash launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        idle(1000);
        return splash;
    }

    /**
     * The three first-run controls must all share one visibility.
     */
    void assertFirstRunControls(Splash splash, int visibility) {
        for (int id : new int[]{R.id.letsgo, R.id.terms_and_conditions, R.id.privacy}) {
            assertEquals(visibility, splash.findViewById(id).getVisibility());
        }
    }

    @Test
    public void firstLaunchLoadsTheAdsAndWaitsForLetsGo() {
        Splash splash = launch();
        assertTrue(app.isInterstitialLoaded());
        assertTrue(splash.facebookAdLoaded);
        assertTrue(splash.adMobInterstitial.isLoaded() && splash.adMobInterstitialFallback.isLoaded());
        assertFirstRunControls(splash, View.VISIBLE);
        // Without a press nothing is handed over, even ten seconds on.
        idle(10000);
        assertNull(next());
    }

    @Test
    public void letsGoStoresTheFlagAndOpensMainThroughTheFacebookAdAfterFourSeconds() {
        Splash splash = launch();
        splash.findViewById(R.id.letsgo).performClick();
        // The flag is written on the press itself, before the delay ends.
        assertFalse(app.getSharedPreferences("moreapps", 0).getBoolean("isFirst", true));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing() && texts(loading.getWindow().getDecorView()).contains("Loading...."));
        // 3900 then 100 brackets the four-second delay: nothing at 3.9 s, then by 4.0 s Splash is
        // finishing, the dialog is gone and MainActivity has started.
        idle(3900);
        assertNull(next());
        idle(100);
        assertTrue(splash.isFinishing() && !loading.isShowing());
        assertStarted(MainActivity.class);
    }

    @Test
    public void withoutTheFacebookAdMainOpensWhenTheAppInterstitialCloses() {
        Splash splash = launch();
        // Reporting no fill for the Facebook ad leaves only the app's interstitial to show.
        splash.onError(null, AdError.NO_FILL);
        splash.findViewById(R.id.letsgo).performClick();
        idle(4000);
        assertFalse(app.isInterstitialLoaded());
        assertNull(next());
        idle(1000);
        assertStarted(MainActivity.class);
    }

    @Test
    public void withNoAdToShowMainOpensAtOnce() {
        // Every load fails, so the press leads straight to main when the delay ends.
        System.setProperty("ads.nofill", "true");
        Splash splash = launch();
        assertFalse(splash.facebookAdLoaded || app.isInterstitialLoaded());
        splash.findViewById(R.id.letsgo).performClick();
        idle(4000);
        assertStarted(MainActivity.class);
    }

    @Test
    public void aRepeatRunHidesTheControlsAndHandsOverByItself() {
        // The first run clears the flag; its intent is taken with next() so the repeat run's
        // hand-over is checked on its own.
        launch().findViewById(R.id.letsgo).performClick();
        idle(5000);
        next();
        System.setProperty("ads.nofill", "true");
        offline();
        // With no ad and offline, the repeat run hands over within three seconds without a press.
        Splash again = launch();
        assertFirstRunControls(again, View.GONE);
        idle(3000);
        assertStarted(MainActivity.class);
        // A splash left during the delay closes its dialog and hands over nothing.
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        left.pause().stop().destroy();
        assertFalse(loading.isShowing());
        idle(5000);
        assertNull(next());
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesInAClosableDialog() {
        Splash splash = launch();
        // Each row holds the link's view id, the dialog's title text and the page the WebView must
        // load.
        Object[][] links = {{R.id.terms_and_conditions, "Terms and Conditions", "/terms-and-conditions.html"},
                {R.id.privacy, "Privacy Policy", "/privacy-policy.html"}};
        for (Object[] link : links) {
            splash.findViewById((Integer) link[0]).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            View content = dialog.getWindow().getDecorView();
            assertTrue(texts(content).contains(link[1]));
            assertTrue(shadowOf(all(content, WebView.class).get(0)).getLastLoadedUrl().endsWith((String) link[2]));
            // The neutral button closes the dialog; the short idle lets the dismissal finish.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            idle(100);
            assertFalse(dialog.isShowing());
        }
    }
}
