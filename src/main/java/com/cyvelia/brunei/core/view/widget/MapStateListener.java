package com.cyvelia.brunei.core.view.widget;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.maps.GoogleMap;

/**
 * Tells when the map is touched and released, and when it starts moving and settles again. A
 * touch unsettles the map; it counts as settled once no touch has come for SETTLE_TIME after the
 * release. Every callback runs on the main thread.
 */
public abstract class MapStateListener {
    public static final String TAG = "MapStateListener";

    /**
     * Milliseconds, as postDelayed takes them: the map settles half a second after the last
     * release.
     */
    private static final long SETTLE_TIME = 500;

    private boolean mMapTouched = false;
    private boolean mMapSettled = true;
    private Handler mHandler;

    private final Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            settleMap();
        }
    };

    public MapStateListener(GoogleMap map, TouchableMapFragment touchableMapFragment, Activity activity) {
        // The delayed settle goes to the main looper whatever thread builds this listener.
        mHandler = new Handler(activity.getMainLooper());
        touchableMapFragment.setTouchListener(new TouchableWrapper.OnTouchListener() {
            @Override
            public void onTouch() {
                touchMap();
                unsettleMap();
            }

            @Override
            public void onRelease() {
                releaseMap();
                // Each release posts its own settle; touchMap removes every pending one, so only
                // the last release's timer can fire.
                mHandler.postDelayed(mSettleRunnable, SETTLE_TIME);
            }
        });
    }

    private void touchMap() {
        // A new touch cancels a pending settle, so a quick re-touch keeps the map unsettled with
        // no extra settled and unsettled pair.
        mHandler.removeCallbacks(mSettleRunnable);
        // The flags make each callback fire only when the state actually changes.
        if (!mMapTouched) {
            mMapTouched = true;
            onMapTouched();
        }
    }

    private void releaseMap() {
        if (mMapTouched) {
            mMapTouched = false;
            onMapReleased();
        }
    }

    private void unsettleMap() {
        if (mMapSettled) {
            mMapSettled = false;
            onMapUnsettled();
        }
    }

    private void settleMap() {
        if (!mMapSettled) {
            mMapSettled = true;
            onMapSettled();
        }
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();
}
