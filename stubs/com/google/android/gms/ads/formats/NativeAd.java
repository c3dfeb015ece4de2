/*
 * Stand-in for the AdMob SDK's NativeAd (an ad service, not rebuilt here): the base of the
 * placeholder native ads, with the Image type that holds their drawables.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
