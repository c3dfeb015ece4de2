package com.welrovan.phone.screen.classy.glassy.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * Frame layout that draws a rectangular outline over its children and can fade it out as a
 * one-shot pulse. start records the start time and posts animationRunnable, which about every 16
 * ms maps the time left in a 500 ms window through a cubic ease-out to outlineAlpha and redraws
 * until the outline reaches zero. dispatchDraw applies that alpha to the paint on every frame.
 */
public class PulseOutlineView extends FrameLayout implements Animatable {

    private Paint paint;
    private boolean running = false;
    private long startTime;
    private float outlineAlpha = 1.0f;
    private final Interpolator interpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // Ease-out curve 1 + (x − 1)³: input 1 gives 1, 0.5 gives 0.875 and 0.2 gives 0.488.
            return 1 + (input - 1.0f) * (input - 1.0f) * (input - 1.0f);
        }
    };

    private final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
            if (elapsed >= 500) {
                outlineAlpha = 0;
                invalidate();
                stop();
            } else {
                // Input runs from 1 down to 0 as time passes. At 250 ms it is 0.5, so the alpha is
                // 0.875, which dispatchDraw turns into a paint alpha of 223.
                outlineAlpha = interpolator.getInterpolation(1 - elapsed / 500.0f);
                invalidate();
                postDelayed(this, 16);
            }
        }
    };

    public PulseOutlineView(Context context) {
        super(context);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // The stroke is 2 dp wide, and the 10 dp padding set below keeps children clear of the 5
        // dp inset outline.
        paint.setStrokeWidth(DimensionUtils.dpToPixels(getResources(), 2));
        paint.setColor(getResources().getColor(R.color.holo_blue));
        paint.setStyle(Paint.Style.STROKE);

        int padding = DimensionUtils.dpToPixels(getResources(), 10);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The outline is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas);


        int offsetPixel = DimensionUtils.dpToPixels(getResources(), 5);

        // Replaces the colour set in initPaint with JazzyViewPager.outlineColor on every draw.
        if (paint.getColor() != JazzyViewPager.outlineColor) {
            paint.setColor(JazzyViewPager.outlineColor);
        }

        paint.setAlpha((int) (outlineAlpha * 255));
        // Inset by 5 dp on each side; a 200×200 px view at density 2 gives the rectangle (10, 10,
        // 190, 190).
        canvas.drawRect(new Rect(offsetPixel, offsetPixel, getMeasuredWidth() - offsetPixel, getMeasuredHeight() - offsetPixel), paint);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void setOutlineAlpha(float alpha) {
        outlineAlpha = alpha;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            post(animationRunnable);
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            removeCallbacks(animationRunnable);
        }
    }
}
