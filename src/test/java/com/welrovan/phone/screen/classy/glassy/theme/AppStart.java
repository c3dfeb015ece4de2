/*
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity
 * with MyApp as the application, the main looper run with the clock moving, each activity that the
 * app starts brought up in turn. It presses "Let's go" once, as a first-time user does, and prints
 * each screen that comes up. Run: see README.md.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Uses the same runner as the tests, so the manifest, resources and MyApp all apply; it asserts
 * nothing and only prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity, the one a home screen would start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = bringUp(launch);
        Activity main = null;
        // Up to 8 one-second rounds, stopping once the next started activity is brought up, so at
        // most two screens are printed.
        for (int i = 0; i < 8 && main == null; i++) {
            // Only in round 0, and only if the button is visible; otherwise the splash has to move
            // on by itself.
            if (i == 0 && splash.findViewById(R.id.letsgo).getVisibility() == View.VISIBLE) {
                System.out.println("pressing \"Let's go\"");
                splash.findViewById(R.id.letsgo).performClick();
            }
            run(Duration.ofSeconds(1));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                main = bringUp(next);
            }
        }
    }

    private static Activity bringUp(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Long enough for ads, the feed's background load and the image loader's batches.
        for (int i = 0; i < 20; i++) {
            // 20 rounds give 5 s of looper time and about 2 s of real sleep.
            run(Duration.ofMillis(250));
            Thread.sleep(100);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + app(activity) + ")");
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static String app(Activity activity) {
        return activity.getApplication().getClass().getSimpleName();
    }

    private static void run(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) get an empty name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && !name.isEmpty()) {
            System.out.println(indent + "ImageView " + name + ": " + describe(((ImageView) view).getDrawable(), view.getBackground()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Everything under linear_listview gets the "  row: " marker added to its indent,
                // so each line inside a feed row is marked.
                print(((ViewGroup) view).getChildAt(i), indent + (name.equals("linear_listview") ? "  row: " : ""));
            }
        }
    }

    private static String describe(Drawable image, Drawable background) {
        // Falls back to the background because list rows can show their banner as a background, as
        // offlineListComesFromTheBannersAsset checks.
        Drawable shown = image != null ? image : background;
        if (shown instanceof BitmapDrawable) {
            android.graphics.Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
            // The mask drops alpha, so the centre pixel 0xFF8E24AA prints as #8E24AA.
            return String.format("%dx%d image #%06X", bitmap.getWidth(), bitmap.getHeight(),
                    bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF);
        }
        // A drawable that is not a bitmap, such as a colour, prints its class name instead.
        return shown == null ? "empty" : shown.getClass().getSimpleName();
    }
}
