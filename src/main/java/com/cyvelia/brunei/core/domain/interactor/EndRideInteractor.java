/*
 * Use case that builds a call to the ride service's endRide with the current event string and maps
 * the reply through RideMapper.rideObjectFunc1. The event has to be set through setEvent before
 * the observable is built; if it is not set, null is sent. The three public constants are the
 * event values that the Event annotation lists.
 */
package com.cyvelia.brunei.core.domain.interactor;

import android.support.annotation.StringDef;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import rx.Observable;

public class EndRideInteractor extends RestUseCase {
    public static final String TAG = EndRideInteractor.class.getSimpleName();
    public static final String CASH = "cash";
    public static final String CALCULATE = "calculate";
    public static final String CREDIT = "credit";
    private String event;

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CALCULATE, CREDIT, CASH})
    public @interface Event {
    }

    @Inject
    public EndRideInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService().endRide(event, "")
                .map(RideMapper.rideObjectFunc1);
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
