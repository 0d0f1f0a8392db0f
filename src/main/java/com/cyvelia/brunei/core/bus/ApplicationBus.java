package com.cyvelia.brunei.core.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Application-wide Otto bus. Subscribers are called on the main thread: an event posted from any
 * other thread is handed to the main thread first.
 */
public class ApplicationBus extends Bus {
    public static final String TAG = "ApplicationBus";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ApplicationBus() {
    }

    @Override
    public void post(final Object event) {
        // On the main thread, subscribers run before post returns. From any other thread, post
        // returns at once and they run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // ApplicationBus.super calls Bus.post directly and skips the thread check of
                    // this override.
                    ApplicationBus.super.post(event);
                }
            });
        }
    }
}
