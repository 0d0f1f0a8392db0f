// Stand-in for the androidSimpleTooltip library's SimpleTooltip: a PopupWindow holding a TextView,
// shown below (Gravity.BOTTOM) or above (any other gravity) its anchor and dismissed on touch.
// No arrow is drawn and the tooltip is not animated.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class SimpleTooltip {

    private static final int PADDING_DP = 12;

    private final Builder mBuilder;
    private final PopupWindow mPopupWindow;
    private final TextView mTextView;

    private SimpleTooltip(Builder builder) {
        mBuilder = builder;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
                builder.mContext.getResources().getDisplayMetrics());
        mTextView = new TextView(builder.mContext);
        mTextView.setText(builder.mText);
        mTextView.setTextColor(builder.mTextColor);
        mTextView.setPadding(padding, padding, padding, padding);
        mTextView.setBackgroundColor(builder.mBackgroundColor);

        mPopupWindow = new PopupWindow(mTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void show() {
        View anchor = mBuilder.mAnchorView;
        if (mBuilder.mGravity == Gravity.BOTTOM) {
            mPopupWindow.showAsDropDown(anchor);
        } else {
            mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + mTextView.getMeasuredHeight()));
        }
    }

    public static final class Builder {
        private final Context mContext;
        private View mAnchorView;
        private CharSequence mText;
        private int mTextColor = Color.BLACK;
        private int mGravity = Gravity.BOTTOM;
        private int mBackgroundColor = Color.WHITE;
        private int mArrowColor = Color.WHITE;
        private boolean mAnimated;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder anchorView(View anchorView) {
            mAnchorView = anchorView;
            return this;
        }

        public Builder text(String text) {
            mText = text;
            return this;
        }

        public Builder textColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        public Builder gravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        /**
         * Only stored: the library draws an arrow in this colour, but this stub never reads it.
         */
        public Builder arrowColor(int arrowColor) {
            mArrowColor = arrowColor;
            return this;
        }

        /**
         * Only stored: the library animates the tooltip when this is true, but this stub never
         * reads it.
         */
        public Builder animated(boolean animated) {
            mAnimated = animated;
            return this;
        }

        /**
         * The library's build() throws IllegalArgumentException when no anchor view was set; this
         * stub does no check, so a missing anchor surfaces only later, in show().
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
