/*
 * Stand-in for the Facebook Audience Network SDK's AdChoicesView (an ad service, not rebuilt here):
 * the small label that marks a native ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
