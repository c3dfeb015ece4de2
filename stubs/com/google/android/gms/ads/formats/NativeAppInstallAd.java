/*
 * Stand-in for the AdMob SDK's NativeAppInstallAd (an ad service, not rebuilt here): a placeholder
 * app-install ad whose texts name its ad unit id, with solid colours for icon and image, a star
 * rating and no video.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final String adUnitId;
    private final VideoController videoController = new VideoController();

    public NativeAppInstallAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return "Ad: " + adUnitId;
    }

    public CharSequence getBody() {
        return "Placeholder app-install ad for " + adUnitId;
    }

    public CharSequence getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(0xFF3949AB));
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(new ColorDrawable(0xFF90CAF9)));
    }

    public Double getStarRating() {
        return 4.5;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
