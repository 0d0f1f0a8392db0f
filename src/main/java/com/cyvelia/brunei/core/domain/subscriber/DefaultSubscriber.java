package com.cyvelia.brunei.core.domain.subscriber;

import com.cyvelia.brunei.core.rest.error.StrollError;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks; any error is handed on as a StrollError, so subclasses
 * override onError(StrollError).
 */
public class DefaultSubscriber<T> extends Subscriber<T> implements SubscriberInterface<T> {

    @Override
    public void onCompleted() {
        // no-op by default
    }

    @Override
    public void onNext(T t) {
        // no-op by default
    }

    @Override
    public void onError(Throwable throwable) {
        // A StrollError passes through as it is; anything else is wrapped once. Override
        // onError(StrollError), because overriding this method loses the wrapping.
        onError(throwable instanceof StrollError ? (StrollError) throwable : new StrollError(throwable));
    }

    public void onError(StrollError error) {
        // no-op by default
    }
}
