/*
 * Stand-in for the AdMob SDK's banner AdView (an ad service, not rebuilt here): a load fills it with
 * a plain placeholder banner, or leaves it empty when ads.nofill is true.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLater(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill()) {
                    return;
                }
                TextView banner = new TextView(getContext());
                banner.setText("Banner ad");
                banner.setBackgroundColor(0xFFFFF59D);
                banner.setTextColor(0xFF212121);
                removeAllViews();
                addView(banner);
            }
        });
    }
}
