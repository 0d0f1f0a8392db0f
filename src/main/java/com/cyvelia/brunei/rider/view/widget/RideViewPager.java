/*
 * Lays out a horizontal row of equal-width TextView steps, one per entry of STEP_TITLES, and keeps
 * mPosition as the index of the highlighted step. A click on a different step calls the
 * OnItemSelectListener with that step's index but leaves the highlight in place; only setPosition
 * moves it. This lets the host call setPosition after it has changed page. setPosition restyles
 * every step: the current one gets white text on the primary colour, the others secondary text on
 * the panel background.
 */
package com.cyvelia.brunei.rider.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvelia.brunei.rider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step strip of the ride wizard (pick-up, destination, summary). It only shows which step is
 * current and reports a tap on another step; the host decides which page to show.
 */
public class RideViewPager extends LinearLayout {

    public static final String TAG = "RideViewPager";

    /**
     * String resource ids. Their order sets each step's index, which is the value passed to the
     * listener and expected by setPosition.
     */
    private static final int[] STEP_TITLES = {R.string.select_location, R.string.select_destination, R.string.summary};

    private final List<TextView> mSteps = new ArrayList<>();
    private OnItemSelectListener mOnItemSelectListener;
    private int mPosition = 0;

    public RideViewPager(Context context) {
        super(context);
        init(context);
    }

    public RideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RideViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.list_item_padding);
        for (int i = 0; i < STEP_TITLES.length; i++) {
            // A final copy is needed so each click listener keeps its own index rather than the
            // changing loop variable.
            final int position = i;
            TextView step = new TextView(context);
            // A width of 0 with weight 1 splits the row evenly, one third per step.
            step.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            step.setGravity(Gravity.CENTER);
            step.setPadding(padding, padding, padding, padding);
            step.setText(STEP_TITLES[i]);
            step.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the step already shown changes nothing.
                    if (position != mPosition && mOnItemSelectListener != null) {
                        // The listener receives the tapped index, but the highlight stays on
                        // mPosition until the host calls setPosition.
                        mOnItemSelectListener.onItemSelect(position);
                    }
                }
            });
            mSteps.add(step);
            addView(step);
        }
        // Applies the starting styles, highlighting step 0, because the steps are not styled as
        // they are created.
        setPosition(mPosition);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * Marks the given step as the current one; it does not notify the listener.
     */
    public void setPosition(int position) {
        // There is no range check. A value such as 5 is stored as it is, so no step is highlighted
        // and a tap on any step then reaches the listener.
        mPosition = position;
        for (int i = 0; i < mSteps.size(); i++) {
            boolean selected = i == position;
            mSteps.get(i).setSelected(selected);
            mSteps.get(i).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? android.R.color.white : R.color.black_secondary_text));
            mSteps.get(i).setBackgroundColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.dart_primary : R.color.panel_background));
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }
}
