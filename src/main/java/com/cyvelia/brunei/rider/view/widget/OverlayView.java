package com.cyvelia.brunei.rider.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.cyvelia.brunei.rider.R;

/**
 * Full-screen dimming layer for the tutorial, with a clear hole over the highlighted view. It is
 * meant to be added to the root view of the window holding that view.
 */
public class OverlayView extends View {

    public static final String TAG = "OverlayView";

    private final View mHighlightedView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final int[] mHighlightLocation = new int[2];
    private final int[] mOverlayLocation = new int[2];

    public OverlayView(Context context, View highlightedView) {
        super(context);
        mHighlightedView = highlightedView;
        mPaint.setColor(ContextCompat.getColor(context, R.color.tutorial_overlay));
        mPaint.setStyle(Paint.Style.FILL);
        // With even-odd filling the inner rectangle is covered twice and left unpainted, which
        // makes the hole.
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The hole is placed from window positions, so it follows the view wherever the overlay
        // sits in the hierarchy.
        mHighlightedView.getLocationInWindow(mHighlightLocation);
        getLocationInWindow(mOverlayLocation);
        // Window positions minus the overlay's give the local offset. A view at (100, 300) over an
        // overlay at (0, 50) gives a hole at (100, 250).
        int left = mHighlightLocation[0] - mOverlayLocation[0];
        int top = mHighlightLocation[1] - mOverlayLocation[1];

        // Cleared each draw so holes from earlier positions do not build up.
        mPath.reset();
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPath.addRect(left, top, left + mHighlightedView.getWidth(), top + mHighlightedView.getHeight(),
                Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }
}
