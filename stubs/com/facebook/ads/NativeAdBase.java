/*
 * Stand-in for the Facebook Audience Network SDK's NativeAdBase (an ad service, not rebuilt here):
 * the tags that mark a native ad's asset views.
 */
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase implements Ad {
    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            // The tags only feed the real SDK's click reporting, which the stand-in has none of.
        }
    }
}
