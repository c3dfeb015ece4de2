/*
 * Stand-in for the AdMob SDK's MobileAds (an ad service, not rebuilt here). Its loads answer on
 * the main looper after ANSWER_DELAY_MS, as the real SDK answers asynchronously, and fail with no
 * fill when the system property ads.nofill is true.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    static final long ANSWER_DELAY_MS = 300;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        // Nothing to set up: the stand-in serves placeholder ads without an app id.
    }

    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    static boolean noFill() {
        return Boolean.getBoolean("ads.nofill");
    }
}
