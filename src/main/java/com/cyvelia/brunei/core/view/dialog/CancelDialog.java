/*
 * Input dialog that asks for a ride cancel reason. It fills its title and message from string
 * resources and adapts the input dialog's two button callbacks into an OnCancelClickListener.
 */
package com.cyvelia.brunei.core.view.dialog;

import android.content.res.Resources;
import android.os.Bundle;

import com.smartsoftasia.strollguamcore.R;

public class CancelDialog extends InputDialog {
    public static final String TAG = "CancelDialog";

    private OnCancelClickListener mOnCancelClickListener;

    public static CancelDialog newInstance() {
        CancelDialog fragment = new CancelDialog();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onStart() {
        // Runs on every start, so the text is set again each time the dialog returns to the
        // foreground.
        super.onStart();
        Resources res = getResources();
        setTitle(res.getString(R.string.cancel_ride_reason_title));
        setContent(res.getString(R.string.cancel_ride_reason_message));
    }

    /**
     * A null listener also clears the input listener. Otherwise the positive button hands the
     * typed text to onOkClick and the negative one calls onCancelClick. Returns this for chaining.
     */
    public CancelDialog setOnCancelClickListener(OnCancelClickListener cfg) {
        mOnCancelClickListener = cfg;
        if (mOnCancelClickListener != null) {
            setInputDialogListener(new InputDialogListener() {
                @Override
                public void onPositiveButtonClick(InputDialog dialog, String content) {
                    mOnCancelClickListener.onOkClick(content);
                }

                @Override
                public void onNegativeButtonClick(InputDialog dialog) {
                    mOnCancelClickListener.onCancelClick();
                }
            });
        } else {
            setInputDialogListener(null);
        }
        return this;
    }

    public interface OnCancelClickListener {
        void onOkClick(String action);

        void onCancelClick();

    }
}
