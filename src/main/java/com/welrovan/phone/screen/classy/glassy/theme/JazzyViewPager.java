/*
 * ViewPager that turns its pages with a transition effect while they scroll, and can fade them.
 * Each page it is given is wrapped in a PulseOutlineView: the outlines show while the user drags,
 * and each fades out once the scroll settles. The adapter records each position's object with
 * setObjectForPosition, so findViewFromObject can hand back the page's view to remove.
 */
package com.welrovan.phone.screen.classy.glassy.theme;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard,
        CubeOut
    }

    /**
     * The outline colour that PulseOutlineView draws with.
     */
    public static int outlineColor;

    private TransitionEffect transitionEffect = TransitionEffect.Standard;
    private boolean fadeEnabled = false;
    private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineColor = getResources().getColor(R.color.holo_blue);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position runs from -1 (one page to the left) through 0 (showing) to 1.
                if (transitionEffect == TransitionEffect.CubeOut && Math.abs(position) < 1) {
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() * 0.5f);
                    page.setRotationY(90 * position);
                } else {
                    page.setRotationY(0);
                }
                page.setAlpha(fadeEnabled ? Math.max(0, 1 - Math.abs(position)) : 1);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                for (int i = 0; i < getChildCount(); i++) {
                    PulseOutlineView outline = (PulseOutlineView) getChildAt(i);
                    if (state == SCROLL_STATE_DRAGGING) {
                        outline.stop();
                        outline.setOutlineAlpha(1);
                        outline.invalidate();
                    } else if (state == SCROLL_STATE_IDLE) {
                        outline.start();
                    }
                }
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        PulseOutlineView outline = new PulseOutlineView(getContext());
        outline.addView(child);
        super.addView(outline, index, params);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        transitionEffect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public boolean getFadeEnabled() {
        return fadeEnabled;
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /**
     * The child that the adapter matches to the object stored for the position, or null.
     */
    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        if (object == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter().isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }
}
