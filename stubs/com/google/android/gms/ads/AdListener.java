/*
 * Stand-in for the AdMob SDK's AdListener (an ad service, not rebuilt here): the callbacks that the
 * other stand-ins of this package report a load or a shown interstitial through.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
