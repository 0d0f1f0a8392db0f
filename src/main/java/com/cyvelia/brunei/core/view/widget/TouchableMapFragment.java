package com.cyvelia.brunei.core.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment whose view sits inside a TouchableWrapper, so presses and releases on the map can
 * be observed.
 */
public class TouchableMapFragment extends SupportMapFragment {
    public static final String TAG = "TouchableMapFragment";

    private TouchableWrapper mTouchableWrapper;
    private TouchableWrapper.OnTouchListener mTouchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map view becomes the wrapper's child, and the wrapper is returned as the fragment's
        // view.
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchableWrapper = new TouchableWrapper(getActivity());
        mTouchableWrapper.addView(mapView);
        // Applies a listener set before the view existed; it may still be null.
        mTouchableWrapper.setTouchListener(mTouchListener);
        return mTouchableWrapper;
    }

    /**
     * May be set before the view exists; the wrapper picks it up when it is created.
     */
    public void setTouchListener(TouchableWrapper.OnTouchListener listener) {
        // Kept so a view created later gets the same listener.
        mTouchListener = listener;
        if (mTouchableWrapper != null) {
            mTouchableWrapper.setTouchListener(listener);
        }
    }
}
