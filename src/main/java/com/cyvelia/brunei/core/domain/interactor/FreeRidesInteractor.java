/*
 * Use case that builds a call to the ride service's freeRides for the stored page and returns that
 * observable unchanged. Unlike the ride interactors, it applies no RideMapper step. Page must be
 * set before the observable is built.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import javax.inject.Inject;

import rx.Observable;

public class FreeRidesInteractor extends RestUseCase {
    public static final String TAG = FreeRidesInteractor.class.getSimpleName();

    /**
     * This field is public, so it can be assigned directly as well as through setPage; it stays
     * null if neither is done.
     */
    public String page;

    @Inject
    public FreeRidesInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService()
                .freeRides(page);
    }

    public void setPage(String page) {
        this.page = page;
    }
}
