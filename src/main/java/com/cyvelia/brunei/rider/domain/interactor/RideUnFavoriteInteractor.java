/*
 * Sends the ride service's unfavorrite request for the id stored by setId, through the inherited
 * restClient, with an empty string as the second argument.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import javax.inject.Inject;

import rx.Observable;

/**
 * Takes the ride set with setId out of the favorites.
 */
public class RideUnFavoriteInteractor extends RestUseCase {

    public static final String TAG = "RideUnFavoriteInteractor";

    private String mId;

    @Inject
    public RideUnFavoriteInteractor(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The id is read when the observable is built, so setId must come first; a later setId
        // only affects the next build.
        return restClient.getRideService().unfavorrite(mId, "");
    }

    public void setId(String id) {
        mId = id;
    }
}
