/*
 * Stand-in for the Facebook Audience Network SDK's AdIconView (an ad service, not rebuilt here):
 * the frame that a native ad's icon shows in.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
