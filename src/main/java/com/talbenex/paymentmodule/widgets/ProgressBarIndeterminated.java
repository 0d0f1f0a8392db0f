/*
 * Draws two concentric pulsing rings as an indeterminate progress indicator. The constructor reads
 * widths, colours and the inner ring's delay from XML attributes and builds two
 * ProgressBarIndeterminatedCircle helpers that share one decelerating interpolator. Size changes
 * go to each ring so it can place itself. Visibility changes start or stop their animators, and
 * each draw paints both rings and then asks for another frame.
 */
package com.talbenex.paymentmodule.widgets;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.talbenex.paymentmodule.R;

public final class ProgressBarIndeterminated extends View {

    private ProgressBarIndeterminatedCircle outerCircle;
    private ProgressBarIndeterminatedCircle innerCircle;

    private TimeInterpolator interpolator;

    public ProgressBarIndeterminated(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setWillNotDraw(false);

        setMinimumHeight(64);
        setMinimumWidth(64);

        float outerWidth;
        float innerWidth;
        int outerColor;
        int innerColor;
        int innerDelay;

        // Inner width and colour fall back to the outer values, so setting only the outer
        // attributes styles both rings. The outer width defaults to 8 px and the colour to blue.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ProgressBarIndeterminated, 0, 0);
        try {
            outerWidth = typedArray.getDimension(R.styleable.ProgressBarIndeterminated_outerLineWidth, 8);
            innerWidth = typedArray.getDimension(R.styleable.ProgressBarIndeterminated_innerLineWidth, outerWidth);
            outerColor = typedArray.getColor(R.styleable.ProgressBarIndeterminated_outerCircleColor, Color.BLUE);
            innerColor = typedArray.getColor(R.styleable.ProgressBarIndeterminated_innerCircleColor, outerColor);
            // With the 650 ms default, the inner ring runs about 650 ms behind the outer one in
            // its 1500 ms cycle, so the pulses are staggered.
            innerDelay = typedArray.getInt(R.styleable.ProgressBarIndeterminated_innerCircleDelay, 650);
        } finally {
            typedArray.recycle();
        }

        interpolator = new DecelerateInterpolator();

        outerCircle = new ProgressBarIndeterminatedCircle(0, outerColor, outerWidth);
        innerCircle = new ProgressBarIndeterminatedCircle(innerDelay, innerColor, innerWidth);

        outerCircle.setInterpolator(interpolator);
        innerCircle.setInterpolator(interpolator);
    }

    /**
     * The rings' animators only change their fields and never invalidate this view, so the
     * invalidate at the end of each draw is what keeps frames coming.
     */
    @Override protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        outerCircle.onDraw(canvas);
        innerCircle.onDraw(canvas);
        // Force to draw
        invalidate();
    }

    @Override protected final void onSizeChanged(int width, int height, int previousWidth, int previousHeight) {
        super.onSizeChanged(width, height, previousWidth, previousHeight);
        // Until this runs, each ring has zero radius at the origin.
        if (outerCircle != null) outerCircle.onSizeChanged(width, height);
        if (innerCircle != null) innerCircle.onSizeChanged(width, height);
    }

    @Override protected final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            outerCircle.stop();
            innerCircle.stop();
        } else {
            outerCircle.start();
            innerCircle.start();
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public final void setVisibility(int visibility) {
        // The rings are started or stopped only when the value actually changes, so repeating the
        // same value does not restart them.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);

            if (visibility == GONE || visibility == INVISIBLE) {
                outerCircle.stop();
                innerCircle.stop();
            } else {
                outerCircle.start();
                innerCircle.start();
            }
        }
    }
}
