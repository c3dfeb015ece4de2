/*
 * Stand-in for the Facebook Audience Network SDK's NativeAd (an ad service, not rebuilt here): a
 * load fills it with a placeholder ad, an advertiser name and a call to action, or fails with no
 * fill; registering views paints the icon and media a solid colour.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.answerLater(new Runnable() {
            @Override
            public void run() {
                if (AdError.noFill()) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Advertiser of " + placementId;
    }

    public String getAdCallToAction() {
        return "Install Now";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(0xFF80CBC4);
        adIconView.setBackgroundColor(0xFF00695C);
    }

    public void unregisterView() {
    }
}
