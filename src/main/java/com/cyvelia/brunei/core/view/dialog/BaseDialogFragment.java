/*
 * Base for dialog fragments that enables the options menu and calls the initialize hook once the
 * host activity is created.
 */
package com.cyvelia.brunei.core.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyvelia.brunei.core.view.activity.BaseActivity;

public abstract class BaseDialogFragment extends DialogFragment {
    public static final String TAG = "BaseDialogFragment";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        initialize();
    }

    protected void initialize() {
        // no-op, implemented by the clients
    }

    /**
     * Throws ClassCastException when the host is not a BaseActivity.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

}
