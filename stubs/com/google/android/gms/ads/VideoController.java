/*
 * Stand-in for the AdMob SDK's VideoController (an ad service, not rebuilt here): the placeholder
 * ads carry no video, so there is never video content or a video event to report.
 */
package com.google.android.gms.ads;

public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // No video plays, so the callbacks are never called.
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
