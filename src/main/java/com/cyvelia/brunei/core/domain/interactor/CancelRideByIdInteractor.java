/*
 * Use case that builds a call to the ride service's cancelFutureRide, using the stored id and
 * reason, and maps the reply through RideMapper.rideObjectFunc1. Callers must set both values
 * through setId and setReason before the observable is built, because the fields are read only at
 * build time.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import javax.inject.Inject;

import rx.Observable;

public class CancelRideByIdInteractor extends RestUseCase {
    public static final String TAG = "CancelRideInteractor";

    /**
     * An unset field is still null and is sent to the service as null.
     */
    private String reason;
    private String id;

    @Inject
    public CancelRideByIdInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService().cancelFutureRide(id, reason, "")
                .map(RideMapper.rideObjectFunc1);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setId(String id) {
        this.id = id;
    }
}
