/*
 * Builds a login Observable from an id. Callers store a FacebookLoginHandler and mFacebookId
 * through the chained setters. buildUseCaseObservable then forwards the id to the handler's
 * loginWithFacebook. Both fields are read at build time, so the setters must run before the build.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;

public class UserFacebookLoginInteractor extends UseCase {

    public static final String TAG = "UserFacebookLoginInteractor";

    private String mFacebookId;
    private FacebookLoginHandler mFacebookLoginHandler;

    public interface FacebookLoginHandler {
        Observable loginWithFacebook(String token);
    }

    @Inject
    public UserFacebookLoginInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // With no handler set, this returns null instead of an Observable, so the caller of the
        // build must handle a null result.
        if (mFacebookLoginHandler == null) {
            return null;
        }
        // If setFacebookId was never called, mFacebookId is still null and is passed on as null.
        return mFacebookLoginHandler.loginWithFacebook(mFacebookId);
    }

    public UserFacebookLoginInteractor setFacebookLoginHandler(FacebookLoginHandler facebookLoginHandler) {
        mFacebookLoginHandler = facebookLoginHandler;
        return this;
    }

    public UserFacebookLoginInteractor setFacebookId(String facebookId) {
        mFacebookId = facebookId;
        return this;
    }
}
