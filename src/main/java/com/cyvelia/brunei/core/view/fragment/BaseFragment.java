package com.cyvelia.brunei.core.view.fragment;

import android.support.v4.app.Fragment;

/**
 * Root of the app's fragments; the app's own BaseFragment adds injection and navigation.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Holds no state and adds no behaviour to Fragment.
     */
    public static final String TAG = "BaseFragment";
}
