/*
 * Fetches the list of problem-report reasons from the ride service and converts the response to
 * domain form with the reason mapper's func1 function.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.ReasonMapper;

import rx.Observable;

public class GetReasonsProblemInteractor extends UseCase {

    public static final String TAG = GetReasonsProblemInteractor.class.getSimpleName();
    private RestClient mRestClient;
    private ReasonMapper mReasonMapper;

    public GetReasonsProblemInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient, ReasonMapper reasonMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mReasonMapper = reasonMapper;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A fresh observable is assembled on every call. The mapper is applied to each item the
        // service emits, so subscribers receive the mapper's output type.
        return mRestClient.getRideService()
                .getReasons()
                .map(mReasonMapper.func1);
    }
}
