/*
 * Drives MainActivity and MainActivityCube inside the world that AppCase builds. Each test starts
 * a fresh activity, then acts on its views, menu items or touch input. It reads the outcome from
 * started intents, dialogs, toasts, the alpha an outline draws with, or the colour at an image's
 * centre. The slide helpers send touch events or fake drags into the JazzyViewPager and then draw
 * frames until its outlines begin fading. Feed tests wait until the top images and list rows have
 * loaded from the local server, and offline tests disconnect every network before starting the
 * activity.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends AppCase {

    MainActivity main() {
        return start(MainActivity.class).get();
    }

    MainActivity mainWithFeed() throws InterruptedException {
        MainActivity main = main();
        LinearLayout list = main.findViewById(R.id.linear_listview);
        // Three rows plus a non-zero centre colour in each of app1, app2 and app3, because
        // shownColour returns 0 until a bitmap has actually loaded from the server.
        waitFor(() -> list.getChildCount() == 3 && shownColour(main.findViewById(R.id.app1)) != 0
                && shownColour(main.findViewById(R.id.app2)) != 0 && shownColour(main.findViewById(R.id.app3)) != 0);
        return main;
    }

    /** A finger on the slides that goes down at the first x, moves through the others and lifts at the last. */
    static void touchSlides(MainActivity main, int... xs) {
        JazzyViewPager pager = main.findViewById(R.id.jazzy_pager);
        for (int i = 0; i < xs.length; i++) {
            // The first x goes down, the last goes up, and any in between are moves; two equal
            // values therefore make a tap with no movement at all.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 10 ms apart in event time and all sit at y=100, so the pager sees one
            // continuous gesture.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, action, xs[i], 100, 0));
        }
        idle(100);
    }

    static void tapSlide(MainActivity main) {
        // Down and up at the same x=200 with no move in between, so the pager sees a tap rather
        // than a drag.
        touchSlides(main, 200, 200);
    }

    /** Drags the pager a little, as a finger would, and returns its pages. */
    static List<View> drag(JazzyViewPager pager) {
        idle(100);
        pager.beginFakeDrag();
        // Fake dragging puts the pager in the dragging state, which shows every outline at full
        // alpha, and runs the page transformer on the visible pages; the drag stays open until
        // settle ends it.
        pager.fakeDragBy(-100);
        // The pages come back as PulseOutlineView wrappers, because JazzyViewPager.addView wraps
        // each page in one.
        return all(pager, PulseOutlineView.class).stream().map(View.class::cast).collect(Collectors.toList());
    }

    /** Draws the pager's frames, the host's part, until the dragged pages have settled and their outlines fade. */
    static void settle(JazzyViewPager pager) {
        // Ending the drag starts the settling scroll, and each computeScroll call advances it as a
        // drawn frame would. The loop stops once the first page's outline reports running, or
        // after 100 frames of 16 ms each.
        pager.endFakeDrag();
        PulseOutlineView outline = (PulseOutlineView) pager.getChildAt(0);
        for (int i = 0; i < 100 && !outline.isRunning(); i++) {
            pager.computeScroll();
            idle(16);
        }
    }

    /** The alpha that the outline is drawn with. */
    static int outlineAlpha(PulseOutlineView outline) {
        int[] alpha = {-1};
        // A Canvas whose drawRect records the paint's alpha instead of drawing anything; the value
        // stays -1 if the outline never draws a rect.
        outline.draw(new Canvas() {
            @Override
            public void drawRect(Rect rect, Paint paint) {
                alpha[0] = paint.getAlpha();
            }
        });
        return alpha[0];
    }

    @Test
    public void slideshowTurnsTheThemeImagesWithOutlinesAndMovesOnByItself() throws Exception {
        MainActivity main = main();
        JazzyViewPager pager = main.findViewById(R.id.jazzy_pager);
        assertEquals(4, pager.getAdapter().getCount());
        PulseOutlineView page = (PulseOutlineView) pager.getChildAt(0);
        assertEquals(R.drawable.image2, shadowOf(((ImageView) page.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertTrue(drag(pager).stream().anyMatch(turned -> Math.abs(turned.getRotationY()) > 1));
        // 255 while dragging, because the dragging state sets the outline alpha to 1, which the
        // paint shows as 255.
        assertEquals(255, outlineAlpha(page));
        settle(pager);
        // 600 ms of looper time after the outline starts is enough for its fade to reach 0.
        idle(600);
        assertEquals(0, outlineAlpha(page));
        drag(pager);
        assertEquals(255, outlineAlpha(page));
        settle(pager);
        drag(pager);
        // The update clause idles 150 ms after each check, so the outline stays at 255 for 4 × 150
        // ms while the drag is held; it only fades after settling.
        for (int i = 0; i < 4; i++, idle(150)) {
            assertEquals(255, outlineAlpha(page));
        }
        settle(pager);
        idle(600);
        assertEquals(0, outlineAlpha(page));

        pager.setCurrentItem(2, false);
        idle(100);
        // ViewPager keeps one page on either side by default, so from page 2 of 4 the children are
        // pages 1, 2 and 3.
        assertEquals(3, pager.getChildCount());
        // A real sleep of 4.3 s followed by a looper idle, after which the slideshow is expected
        // to be back on page 0.
        Thread.sleep(4300);
        idle(100);
        assertEquals(0, pager.getCurrentItem());
        // Each run of slideRunnable advances one page and wraps from 3 back to 0, checked here
        // through a full cycle.
        for (int expected : new int[]{1, 2, 3, 0}) {
            main.slideRunnable.run();
            assertEquals(expected, pager.getCurrentItem());
        }
    }

    @Test
    public void slideTapOpensThePreviewAndShowsTheAdMobInterstitial() {
        MainActivity main = main();
        // interstitialAd is private, so it is read by reflection.
        InterstitialAd interstitial = ReflectionHelpers.getField(main, "interstitialAd");
        // A swipe turns the slides and opens nothing.
        shadowOf(app).clearNextStartedActivities();
        // Moving from 200 to 100 px makes a swipe, which must start no activity.
        touchSlides(main, 200, 150, 100, 100);
        assertNull(next());
        tapSlide(main);
        assertStarted(MainActivityCube.class);
        // The ad is not loaded just after the tap, and loaded again after one second of looper
        // time.
        assertFalse(interstitial.isLoaded());
        idle(1000);
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void slideTapWithoutAnAdMobAdShowsTheFacebookOne() {
        // Set before the activity starts so its ad loads see it; tearDownWorld clears it even if
        // the test fails.
        System.setProperty("ads.nofill", "true");
        MainActivity main = main();
        Object facebookAd = ReflectionHelpers.getField(main, "fbInterstitialAd");
        tapSlide(main);
        assertStarted(MainActivityCube.class);
        // A different fbInterstitialAd object afterwards shows the tap replaced it.
        assertNotSame(facebookAd, ReflectionHelpers.getField(main, "fbInterstitialAd"));
    }

    @Test
    public void themePreviewShowsTheImagesOnACube() {
        tapSlide(main());
        // Robolectric records the started intent but does not launch the activity, so the test
        // builds the cube from that intent itself.
        MainActivityCube cube = Robolectric.buildActivity(MainActivityCube.class, next()).setup().get();
        JazzyViewPager pager = cube.findViewById(R.id.jazzy_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Unlike the main slideshow, which opens on image2, the cube's first page shows image1.
        assertEquals(R.drawable.image1, shadowOf(((ImageView) ((PulseOutlineView) pager.getChildAt(0)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertTrue(drag(pager).stream().anyMatch(turned -> Math.abs(turned.getRotationY()) > 1));
        settle(pager);
        pager.setCurrentItem(3, false);
        idle(100);
        // At the last of 4 pages only one neighbour is kept, so pages 2 and 3 remain.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void effectsMenuTogglesTheFadeAndSetsTheEffect() {
        MainActivity main = main();
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("Toggle Fade", menu.getItem(0).getTitle());
        // The effects array must list the enum names in declaration order; menu item 1 carrying
        // the title "Standard" below relies on that.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.jazzy_effects)),
                Arrays.stream(JazzyViewPager.TransitionEffect.values()).map(Enum::name).collect(Collectors.toList()));
        JazzyViewPager pager = main.findViewById(R.id.jazzy_pager);
        main.onOptionsItemSelected(menu.getItem(0));
        assertTrue(pager.getFadeEnabled());
        // With fade on, the transformer sets alpha to 1 - |position|, so a 100 px drag leaves some
        // page strictly between 0 and 1.
        assertTrue(drag(pager).stream().anyMatch(faded -> faded.getAlpha() > 0.01f && faded.getAlpha() < 0.99f));
        settle(pager);
        assertEquals("Standard", menu.getItem(1).getTitle());
        main.onOptionsItemSelected(menu.getItem(1));
        // After choosing Standard, the transformer sets rotationY to 0 on every page.
        assertTrue(drag(pager).stream().allMatch(flat -> flat.getRotationY() == 0));
        // Item 0 toggles the fade, so pressing it a second time turns fade off.
        main.onOptionsItemSelected(menu.getItem(0));
        assertFalse(pager.getFadeEnabled());
    }

    @Test
    public void applyButtonFollowsTheInstalledLauncher() {
        ActivityController<MainActivity> controller = start(MainActivity.class);
        Button apply = controller.get().findViewById(R.id.btn);
        assertEquals("Download", apply.getText());
        String[] dialogs = {"Download Launcher App", "Update Launcher App"};
        // version -1 means the launcher is not installed, and version 0 means it is installed.
        // Each case shows its own dialog (download, then update), and the dialog's positive button
        // opens the store page.
        for (int version = -1; version <= 0; version++) {
            apply.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.getWindow().getDecorView()).contains(dialogs[version + 1]));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(10);
            assertMarket(LAUNCHER);
            install(LAUNCHER, 0);
            // Pausing and resuming makes the activity look at the installed launcher again; the
            // label reads Apply once any version is installed.
            controller.pause().resume();
            assertEquals("Apply", apply.getText());
        }
        // With versionCode 1 the click applies at once: it sends an intent to the launcher package
        // with this app's package in "data" and shows a toast.
        install(LAUNCHER, 1);
        apply.performClick();
        Intent sent = next();
        assertEquals(LAUNCHER + ".Launcher.action", sent.getAction());
        assertEquals(LAUNCHER, sent.getPackage());
        assertEquals(app.getPackageName(), sent.getStringExtra("data"));
        assertEquals("Theme Applied Successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineFeedFillsTheTopImagesAndTheListAndRemembersAnAdToShow() throws Exception {
        install("com.examplestudio.neonkeyboard", 1);
        MainActivity main = mainWithFeed();
        List<String> top = new ArrayList<>();
        // topItems, fullItems, categories and pendingPackage are static on MainActivity, so they
        // are read without the instance and hold the latest load's results.
        MainActivity.topItems.forEach(item -> top.add(item.getPackageName()));
        assertEquals(Arrays.asList("com.examplestudio.musicplayer", "com.examplestudio.flashlight", "com.examplestudio.photocollage"), top);
        // These are the centre colours of the stub images served from stubs/cdn.
        assertEquals(colour("#8E24AA"), shownColour(main.findViewById(R.id.app1)));
        assertEquals(colour("#F4511E"), shownColour(main.findViewById(R.id.app3)));
        LinearLayout list = main.findViewById(R.id.linear_listview);
        assertEquals(Arrays.asList("Live Weather", "INSTALL NOW"), texts(list.getChildAt(0)));
        assertEquals("QR Scanner", texts(list.getChildAt(2)).get(0));
        // Row images arrive after the row text, so the test waits again for the third row's banner
        // and icon.
        waitFor(() -> shownColour(list.getChildAt(2).findViewById(R.id.banner)) == colour("#3949AB")
                && shownColour(list.getChildAt(2).findViewById(R.id.iconimg)) == colour("#FDD835"));
        // Both a whole-row click and the row's own button open the store page for that row's app.
        list.getChildAt(1).performClick();
        assertMarket("com.examplestudio.voicerecorder");
        list.getChildAt(2).findViewById(R.id.btn).performClick();
        assertMarket("com.examplestudio.qrscanner");
        assertEquals(1, MainActivity.fullItems.size());
        assertEquals(2, MainActivity.categories.size());
        assertEquals("com.examplestudio.photoframes", MainActivity.pendingPackage);
    }

    @Test
    public void aFeedThatIsNotJsonLeavesTheListEmpty() throws Exception {
        // Replacing feed before the start means even the first request gets this body.
        feed = "<html>not the feed</html>";
        MainActivity main = main();
        // An unparsable feed changes no view, so there is nothing to waitFor; the load is drained
        // explicitly instead.
        finishBackgroundLoads();
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.linear_listview)).getChildCount());
        assertTrue(MainActivity.topItems.isEmpty());
    }

    @Test
    public void offlineListComesFromTheBannersAsset() {
        offline();
        MainActivity main = main();
        LinearLayout list = main.findViewById(R.id.linear_listview);
        assertEquals(3, list.getChildCount());
        assertEquals("GPS Route Finder", ((TextView) list.getChildAt(1).findViewById(R.id.wallpapername)).getText());
        // Offline rows show their banner as a drawable resource set as the background.
        assertEquals(R.drawable.image2, shadowOf(list.getChildAt(1).findViewById(R.id.banner).getBackground()).getCreatedFromResId());
        list.getChildAt(2).findViewById(R.id.btn).performClick();
        assertMarket("com.examplestudio.flowerphotoframes");
    }

    @Test
    public void topImagesOpenTheFeedsAppsOnlineAndFixedOnesOffline() throws Exception {
        MainActivity online = mainWithFeed();
        online.findViewById(R.id.app2).performClick();
        assertMarket("com.examplestudio.flashlight");
        // Once topItems is emptied, app3 falls back to a fixed package.
        MainActivity.topItems.clear();
        online.findViewById(R.id.app3).performClick();
        assertMarket("com.examplestudio.flowerphotoframes");
        offline();
        // A second activity started while offline uses the fixed packages from the start.
        MainActivity offlineMain = main();
        offlineMain.findViewById(R.id.app2).performClick();
        assertMarket("com.examplestudio.gpsroutefinder");
    }

    @Test
    public void developerPageOpensTheMarketSearchOrElseTheWebPage() {
        MainActivity main = main();
        main.findViewById(R.id.b4).performClick();
        // Without activity checks, the market search intent is simply recorded as started.
        assertEquals("market://search?q=pub:Example+Studio", next().getDataString());
        String web = "https://play.google.com/store/apps/developer?id=Example+Studio";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, startActivity throws for an intent nothing resolves, so the market URI
        // fails and the click falls back to the web URL, which the registered browser resolves.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.more).performClick();
        assertEquals(web, next().getDataString());
    }

    @Test
    public void nativeAdIsBoundIntoThePlaceholder() {
        MainActivity main = main();
        View placeholder = main.findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // The native ad fills the placeholder, so the other network's layout stays gone.
        assertTrue(texts(placeholder).contains("Ad: YOUR_ADMOB_NATIVE_AD_UNIT_ID"));
        assertEquals(View.GONE, main.findViewById(R.id.adfblay).getVisibility());
    }

    @Test
    public void withoutAnAdMobAdTheFacebookNativeAdIsShown() {
        System.setProperty("ads.nofill", "true");
        // Uses only create(), not setup(), and runs one task at a time, so the test can stop as
        // soon as the container gets children and clear ads.nofill before the next load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        LinearLayout container = main.findViewById(R.id.native_ad_container);
        while (container.getChildCount() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // AdMob has failed and the app has asked Facebook, which can fill.
        System.clearProperty("ads.nofill");
        idle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adfblay).getVisibility());
        List<String> shown = texts(container);
        assertTrue(shown.contains("Advertiser of YOUR_FB_NATIVE_PLACEMENT_ID") && shown.contains("Install Now"));
    }

    @Test
    public void bannerAdLoads() {
        assertEquals(1, ((ViewGroup) main().findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void backOpensTheFullScreenAdOnlineAndFinishesOffline() {
        MainActivity main = main();
        // Online, back starts NativeFullScreen and uses up the loaded interstitial; offline, the
        // same call finishes the activity.
        main.onBackPressed();
        assertStarted(NativeFullScreen.class);
        assertFalse(((InterstitialAd) ReflectionHelpers.getField(main, "interstitialAd")).isLoaded());
        offline();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void missingPermissionsAreRequested() {
        // With storage already granted, only the two location permissions are requested, in this
        // order.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = main();
        assertEquals(Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }
}
