/*
 * Declares the three callbacks, next value, completion and error, that a subscriber of type T
 * handles.
 */
package com.cyvelia.brunei.core.domain.subscriber;

public interface SubscriberInterface<T> {
    String TAG = "SubscriberInterface";

    void onNext(T t);

    void onCompleted();

    void onError(Throwable throwable);
}
