/*
 * Stand-in for the Facebook Audience Network SDK's AdError (an ad service, not rebuilt here):
 * NO_FILL is what a load reports when the system property ads.nofill is true. Loads answer on the
 * main looper after ANSWER_DELAY_MS, as the real SDK answers asynchronously.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");
    static final long ANSWER_DELAY_MS = 300;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    static boolean noFill() {
        return Boolean.getBoolean("ads.nofill");
    }
}
