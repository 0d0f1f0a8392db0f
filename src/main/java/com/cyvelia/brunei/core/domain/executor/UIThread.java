package com.cyvelia.brunei.core.domain.executor;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the Android main thread.
 */
public class UIThread implements PostExecutionThread {
    public static final String TAG = "UIThread";

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        // observeOn in UseCase uses this scheduler to deliver onNext, onError and onCompleted.
        return AndroidSchedulers.mainThread();
    }
}
