/*
 * Updates a user by passing the stored User to a handler that the caller supplies. Both the
 * handler and the user are set through chainable setters before the observable is built.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.model.User;

import rx.Observable;

public class PutUserInteractor extends UseCase {

    public static final String TAG = PutUserInteractor.class.getSimpleName();
    private UpdateUserHandler mUpdateUserHandler;
    private User mUser;

    public PutUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The user is read at build time and passed on as it is. Without setUpdateUserHandler the
        // handler field is null and this call throws a NullPointerException.
        return mUpdateUserHandler.updateUser(mUser);
    }

    public PutUserInteractor setUpdateUserHandler(UpdateUserHandler updateUserHandler) {
        mUpdateUserHandler = updateUserHandler;
        return this;
    }

    /**
     * Returns this, so it can be chained with setUpdateUserHandler.
     */
    public PutUserInteractor setUser(User user) {
        mUser = user;
        return this;
    }

    public static interface UpdateUserHandler {

        public Observable updateUser(User user);
    }
}
