package com.welrovan.phone.screen.classy.glassy.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NativeFullScreenTest extends AppCase {

    /**
     * Returns the activity built by AppCase's start helper; a test calls it again whenever it
     * needs another screen.
     */
    NativeFullScreen screen() {
        return start(NativeFullScreen.class).get();
    }

    /**
     * Fails unless the latest dialog is showing and holds the text Exit, then returns it for a
     * button press; the cast expects the framework AlertDialog, unlike the support one in
     * SplashTest.
     */
    AlertDialog exitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Exit"));
        return dialog;
    }

    @Test
    public void fullScreenAdIsBoundAndItsCloseButtonAsksToExit() {
        View placeholder = screen().findViewById(R.id.fl_adplaceholder);
        // The stub headline is "Ad: " plus the unit id, so this shows an ad for that unit was
        // bound.
        assertTrue(texts(placeholder).contains("Ad: YOUR_ADMOB_NATIVE_AD_UNIT_ID"));
        assertEquals("Install", ((TextView) placeholder.findViewById(R.id.appinstall_call_to_action)).getText().toString());
        RatingBar stars = placeholder.findViewById(R.id.appinstall_stars);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The 0.01 tolerance absorbs float rounding of the stub's 4.5 rating.
        assertEquals(4.5f, stars.getRating(), 0.01f);
        // The stub ad has no video content, and the test expects the media view hidden for it.
        assertEquals(View.GONE, placeholder.findViewById(R.id.appinstall_media).getVisibility());
        placeholder.findViewById(R.id.appinstall_call_to_close).performClick();
        exitDialog();
    }

    @Test
    public void promoImagesShowTheFeedsTopAppsAndOpenThemOrFixedOnes() throws Exception {
        MainActivity main = start(MainActivity.class).get();
        // MainActivity's static top list must hold three feed apps before the screen opens;
        // clearing it further down tests the fixed packages.
        waitFor(() -> MainActivity.topItems.size() == 3);
        main.onBackPressed();
        // The screen is built from the intent main started on back, so it opens as the app opens
        // it.
        NativeFullScreen online = Robolectric.buildActivity(NativeFullScreen.class, next()).setup().get();
        ImageView first = online.findViewById(R.id.anim1);
        // The image colour arrives later, so the test waits for the first feed app's colour before
        // clicking.
        waitFor(() -> shownColour(first) == colour("#8E24AA"));
        first.performClick();
        assertMarket("com.examplestudio.musicplayer");

        MainActivity.topItems.clear();
        screen().findViewById(R.id.anim3).performClick();
        assertMarket("com.example.flowerphotoframes");
        // Offline, the fixed targets must still open.
        offline();
        screen().findViewById(R.id.anim2).performClick();
        assertMarket("com.example.gpsroutefinder");
    }

    @Test
    public void exitGoesHomeOnYesAndLeavesTheScreenOnNoOrTheBackArrow() {
        NativeFullScreen screen = screen();
        screen.onBackPressed();
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's handling settle before the checks.
        idle(10);
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
        NativeFullScreen other = screen();
        other.onBackPressed();
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(other.isFinishing());
        NativeFullScreen third = screen();
        // The back_button view finishes the screen at once, with no dialog.
        third.findViewById(R.id.back_button).performClick();
        assertTrue(third.isFinishing());
    }
}
