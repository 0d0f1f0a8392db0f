/*
 * Wraps a Handler bound to the main looper of the given context, so post queues work for the main
 * thread from any thread.
 */
package com.cyvelia.brunei.core.domain.executor;

import android.content.Context;
import android.os.Handler;

/**
 * Posts work to the main thread of the given context.
 */
public class UiTheadHandlerImpl implements UiThreadHandler {
    public static final String TAG = "UiTheadHandlerImpl";

    private Handler mMainHandler;

    public UiTheadHandlerImpl(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public Handler getMainHandler() {
        return mMainHandler;
    }

    @Override
    public void post(Runnable runnable) {
        // Queues the runnable even when called on the main thread.
        mMainHandler.post(runnable);
    }
}
