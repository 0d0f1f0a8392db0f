/*
 * Use case whose buildUseCaseObservable calls the ride service's cacheCost endpoint and maps each
 * response through RideMapper.rideObjectFunc1. It takes no caller input. The executor, scheduler
 * and REST client are injected through the constructor and handed to RestUseCase, which supplies
 * the restClient field used here.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import javax.inject.Inject;

import rx.Observable;

public class CacheCostInteractor extends RestUseCase {
    public static final String TAG = CacheCostInteractor.class.getSimpleName();

    @Inject
    public CacheCostInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService().cacheCost("")
                .map(RideMapper.rideObjectFunc1);
    }
}
