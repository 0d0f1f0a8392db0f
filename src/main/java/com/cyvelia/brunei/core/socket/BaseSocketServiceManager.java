/*
 * Starts and stops the socket service through mContext using one Intent that the subclass builds
 * lazily; mContext must be set before either call.
 */
package com.cyvelia.brunei.core.socket;

import android.content.Context;
import android.content.Intent;

import com.cyvelia.brunei.core.bus.ApplicationBus;

public abstract class BaseSocketServiceManager {
    public static final String TAG = "BaseSocketServiceManager";

    protected Context mContext;
    protected Intent mIntent;
    protected ApplicationBus applicationBus;

    public void startSocketService() {
        mContext.startService(getIntent());
    }

    public void stopSocketService() {
        mContext.stopService(getIntent());
    }

    /**
     * Because the same Intent is reused, stop targets the service that start launched;
     * createIntent runs only once unless it returns null.
     */
    private Intent getIntent() {
        if (mIntent == null) {
            mIntent = createIntent();
        }
        return mIntent;
    }

    public abstract Intent createIntent();
}
