/*
 * Use case that builds a call to the ride service's cancelRide with the stored reason and maps the
 * result through RideMapper.rideObjectFunc1. The reason has to be set through setReason before the
 * observable is built, because the field is read only when buildUseCaseObservable runs.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import javax.inject.Inject;

import rx.Observable;

public class CancelRideInteractor extends RestUseCase {
    public static final String TAG = CancelRideInteractor.class.getSimpleName();

    /**
     * Stays null until setReason is called, and in that case it is sent as null.
     */
    private String reason;

    @Inject
    public CancelRideInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService().cancelRide(reason, "")
                .map(RideMapper.rideObjectFunc1);
    }
}
