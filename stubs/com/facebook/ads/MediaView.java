/*
 * Stand-in for the Facebook Audience Network SDK's MediaView (an ad service, not rebuilt here):
 * the frame that a native ad's media shows in; the placeholder ads have no video to report on.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }
}
