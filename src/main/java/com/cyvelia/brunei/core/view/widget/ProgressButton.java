package com.cyvelia.brunei.core.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.smartsoftasia.strollguamcore.R;

/**
 * Button that can show a loading state: while loading it is disabled and shows a waiting text
 * instead of its own, which comes back when the loading state ends.
 */
public class ProgressButton extends TypedButton {
    public static final String TAG = "ProgressButton";

    private boolean mIsLoading = false;
    private CharSequence mText;

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableLoadingState() {
        if (!mIsLoading) {
            mIsLoading = true;
            // The own text is saved only on entering, so a second call does not save the loading
            // text as the original.
            mText = getText();
            setText(R.string.core_progress_button_loading);
            setEnabled(false);
        }
    }

    public void disableLoadingState() {
        if (mIsLoading) {
            mIsLoading = false;
            setText(mText);
            // Enabled again even if the button was disabled before loading began.
            setEnabled(true);
        }
    }
}
