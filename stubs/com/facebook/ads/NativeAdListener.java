/*
 * Stand-in for the Facebook Audience Network SDK's NativeAdListener (an ad service, not rebuilt
 * here).
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
