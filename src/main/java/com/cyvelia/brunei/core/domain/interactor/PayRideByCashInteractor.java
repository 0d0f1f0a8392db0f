/*
 * Sends a pay-by-cash request through the ride service and converts the reply with RideMapper's
 * static rideObjectFunc1. It uses the rest client field held by RestUseCase rather than a field of
 * its own.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import javax.inject.Inject;

import rx.Observable;

public class PayRideByCashInteractor extends RestUseCase {

    public static final String TAG = PayRideByCashInteractor.class.getSimpleName();

    /**
     * The Inject annotation lets the injector call this constructor with the thread executor,
     * post-execution thread and rest client it provides.
     */
    @Inject
    public PayRideByCashInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    public Observable buildUseCaseObservable() {
        return restClient.getRideService()
                .payRideByCash("")
                .map(RideMapper.rideObjectFunc1);
    }
}
