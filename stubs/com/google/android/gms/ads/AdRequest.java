/*
 * Stand-in for the AdMob SDK's AdRequest (an ad service, not rebuilt here): a request carries
 * nothing; ERROR_CODE_NO_FILL is what a load reports when ads.nofill=true.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
