/*
 * Animates one ring that grows outward and then fades. A repeating ValueAnimator drives it, and
 * its updates rewrite the radius and alpha fields. The owning view passes its size to
 * onSizeChanged, starts or stops the animator, and calls onDraw each frame to paint the ring with
 * the current values.
 */
package com.talbenex.paymentmodule.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class ProgressBarIndeterminatedCircle implements ValueAnimator.AnimatorUpdateListener {

    private ValueAnimator animator;
    private Paint paint;

    private double radius;

    private float strokeWidth;

    private int alpha;
    private int red;
    private int green;
    private int blue;
    private int color;

    private int maxRadius;
    private int centerX;
    private int centerY;

    public ProgressBarIndeterminatedCircle(int delay, int color, float strokeWidth) {
        paint = new Paint();
        // Runs from 0 to 1 over 1500 ms and repeats forever. The start delay applies only before
        // the first run, so a delayed ring stays offset from an undelayed one.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);

        animator.setDuration(1500);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);

        this.strokeWidth = strokeWidth;

        this.color = color;
        // The channels are split once, so onDraw can rebuild the paint colour with only the
        // animated alpha replaced.
        this.alpha = Color.alpha(color);
        this.red = Color.red(color);
        this.green = Color.green(color);
        this.blue = Color.blue(color);

        this.maxRadius = 0;
        this.radius = 0;
        this.centerX = 0;
        this.centerY = 0;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float val = (float) valueAnimator.getAnimatedValue();
        // The first 80% of the cycle grows the radius while fading in, and the rest holds full
        // radius while fading out. For val 0.4, progress is 0.5, giving half radius and half
        // alpha. For val 0.9, progress is also 0.5, giving full radius and half alpha.
        if (val >= 0.0f && val <= 0.8) {
            double progress = (val) / 0.8;
            radius = maxRadius * progress;
            alpha = (int) (progress * Color.alpha(color));
        } else {
            double progress = (1.0f - val) / 0.2;
            radius = maxRadius;
            alpha = (int) (progress * Color.alpha(color));
        }
    }

    public final void onDraw(Canvas canvas) {
        paint.setColor(Color.argb(alpha, red, green, blue));
        canvas.drawCircle(centerX, centerY, (float) radius, paint);
    }

    protected final void onSizeChanged(int width, int height) {
        // For a 200 by 100 view with stroke 8, maxRadius is 50 - 8 = 42 and the centre is (100,
        // 50).
        maxRadius = (Math.min(width, height) / 2) - (int) strokeWidth;
        centerX = (width / 2);
        centerY = (height / 2);
    }

    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        animator.setInterpolator(timeInterpolator);
    }

    public final void start() {
        animator.start();
    }

    public final void stop() {
        animator.cancel();
    }
}
