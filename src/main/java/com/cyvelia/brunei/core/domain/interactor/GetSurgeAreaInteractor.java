/*
 * Asks the ride service for area data and returns that observable unchanged, with no mapper, so
 * subscribers get the service's own response type.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import rx.Observable;

public class GetSurgeAreaInteractor extends UseCase {

    public static final String TAG = GetSurgeAreaInteractor.class.getSimpleName();
    private RestClient mRestClient;

    public GetSurgeAreaInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Takes no parameters and keeps no request state, so every built observable issues the
        // same request.
        return mRestClient.getRideService()
                .getArea();
    }
}
