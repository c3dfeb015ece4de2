/*
 * What the tests share: the world around the app (network, installed packages, the feed server
 * from stubs/cdn on 127.0.0.1, the main looper with the clock moving) and ways to read screens.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Subclasses inherit the Robolectric runner and the per-test setup. Each test gets its own local
 * HTTP server, feed text and system properties, and tearDownWorld undoes them only after
 * background loads have finished.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * The launcher package whose presence and versionCode the apply-button test changes through
     * install; its store link and intent action are built from this name.
     */
    static final String LAUNCHER = "com.welrovan.theme.live.wallpapers.icon.hd.phone.screen.free";

    MyApp app;
    HttpServer server;
    /**
     * The body served for /moreapps/all.json. The handler reads this field on each request, so a
     * test can replace it before starting an activity.
     */
    String feed;

    @Before
    public void setUpWorld() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one; a backlog
        // of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "127.0.0.1:" + server.getAddress().getPort();
        feed = new String(Files.readAllBytes(Paths.get("stubs/cdn/moreapps/all.json"))).replace("127.0.0.1:8321", host);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Every other path is read straight from stubs/cdn; a missing file makes
            // Files.readAllBytes throw inside the handler before any response is sent.
            byte[] body = path.equals("/moreapps/all.json") ? feed.getBytes() : Files.readAllBytes(Paths.get("stubs/cdn" + path));
            // A positive length sends a fixed-length body; an empty file gives length 0, which
            // HttpServer treats as chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Anything reading the moreapps.url property gets this server's feed URL.
        System.setProperty("moreapps.url", "http://" + host + "/moreapps/all.json");
    }

    @After
    public void tearDownWorld() throws InterruptedException {
        // The feed loads that this test started finish here, so none reaches into the next test.
        finishBackgroundLoads();
        // The server stops only after the loads drain, so no pending request meets a closed
        // server.
        server.stop(0);
        System.clearProperty("moreapps.url");
        // Some tests set ads.nofill; clearing it here keeps it from reaching later tests even when
        // a test fails first.
        System.clearProperty("ads.nofill");
    }

    /** Waits for the feed loads queued so far, then runs what they posted to the main looper. */
    static void finishBackgroundLoads() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this no-op counts down only after
        // every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        // On timeout await returns false, and that result is ignored.
        drained.await(10, TimeUnit.SECONDS);
        // The finished tasks' results are delivered on the main looper, so it is idled to run
        // them.
        idle(100);
    }

    void offline() {
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            // Every NetworkInfo the shadow ConnectivityManager holds is marked disconnected.
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers the package with the shadow PackageManager; the apply test installs version 0
        // and then version 1 of the same name.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due by then; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, giving background loads real time. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each 100 ms of looper time plus 50 ms of real sleep so worker
        // threads can progress: about 20 s of looper time and 10 s of real time before the final
        // assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    <T extends Activity> ActivityController<T> start(Class<T> type) {
        // setup() takes the activity through create, start, postCreate, resume and visible, with
        // an explicit intent so getIntent() is not null.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(app, type)).setup();
        // A second of looper time lets tasks that onCreate posted with delays run before the test
        // looks.
        idle(1000);
        return controller;
    }

    Intent next() {
        // Pops the oldest unconsumed started intent, or null if there is none; assertMarket and
        // assertStarted then throw NullPointerException instead of an assertion error.
        return shadowOf(app).getNextStartedActivity();
    }

    void assertMarket(String packageName) {
        assertEquals("market://details?id=" + packageName, next().getDataString());
    }

    void assertStarted(Class<?> type) {
        assertEquals(type.getName(), next().getComponent().getClassName());
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View each : all(view, View.class)) {
            if (each instanceof TextView) texts.add(((TextView) each).getText().toString());
        }
        return texts;
    }

    static <T> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first with the parent before its children, so a row's texts come out in layout
        // order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The colour at the centre of the image that the view shows, or 0 while it shows none loaded. */
    static int shownColour(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A drawable that is not a bitmap, or no drawable at all, gives 0; a fully transparent
        // centre pixel also reads 0.
        if (!(drawable instanceof BitmapDrawable)) return 0;
        android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int colour(String hex) {
        return Color.parseColor(hex);
    }
}
