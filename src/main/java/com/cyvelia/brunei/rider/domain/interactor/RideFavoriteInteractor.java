/*
 * Sends the ride service's favorrite request for the id stored by setId, through the restClient
 * inherited from RestUseCase, with an empty string as the second argument.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import javax.inject.Inject;

import rx.Observable;

/**
 * Marks the ride set with setId as a favorite.
 */
public class RideFavoriteInteractor extends RestUseCase {

    public static final String TAG = "RideFavoriteInteractor";

    private String mId;

    @Inject
    public RideFavoriteInteractor(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // mId is read when the observable is built; if setId was never called it is still null
        // here.
        return restClient.getRideService().favorrite(mId, "");
    }

    public void setId(String id) {
        mId = id;
    }
}
