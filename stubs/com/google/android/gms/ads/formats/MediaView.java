/*
 * Stand-in for the AdMob SDK's native MediaView (an ad service, not rebuilt here): an empty frame,
 * as the placeholder ads carry no video.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
