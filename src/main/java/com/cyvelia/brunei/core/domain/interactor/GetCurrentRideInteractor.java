/*
 * Use case that builds a call to the ride service's getCurrentRide, which takes no input, and maps
 * each emission through RideMapper.rideObjectFunc1. The constructor only forwards its injected
 * executor, scheduler and REST client to RestUseCase, so the instance holds no state of its own.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import javax.inject.Inject;

import rx.Observable;

public class GetCurrentRideInteractor extends RestUseCase {
    public static final String TAG = GetCurrentRideInteractor.class.getSimpleName();

    @Inject
    public GetCurrentRideInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient) {

        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService().getCurrentRide().map(RideMapper.rideObjectFunc1);
    }
}
