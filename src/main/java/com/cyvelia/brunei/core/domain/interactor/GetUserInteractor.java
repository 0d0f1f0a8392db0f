/*
 * Hands the job of fetching the user to a handler that the caller plugs in, so the source of the
 * user observable is chosen outside this class.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.model.User;

import rx.Observable;

public class GetUserInteractor extends UseCase {

    public static final String TAG = GetUserInteractor.class.getSimpleName();
    private GetUserHandler mGetUserHandler;
    private User mUser;

    public GetUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // mGetUserHandler is null until setGetUserHandler runs, so building before then throws a
        // NullPointerException.
        return mGetUserHandler.getUser();
    }

    /**
     * Returns this, so the handler can be set as part of a chained call.
     */
    public GetUserInteractor setGetUserHandler(GetUserHandler getUserHandler) {
        mGetUserHandler = getUserHandler;
        return this;
    }

    public static interface GetUserHandler {

        public Observable getUser();
    }
}
