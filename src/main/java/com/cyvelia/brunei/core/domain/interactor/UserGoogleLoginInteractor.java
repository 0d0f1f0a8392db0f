/*
 * Builds a login Observable from an id. A GoogleLoginHandler and mGoogleId are stored through the
 * chained setters. buildUseCaseObservable passes the id to the handler's loginWithGoogle. Both
 * values are read at build time, so they must be set first.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;

public class UserGoogleLoginInteractor extends UseCase {

    public static final String TAG = "UserFacebookLoginInteractor";

    private String mGoogleId;
    private GoogleLoginHandler mGoogleLoginHandler;

    public interface GoogleLoginHandler {
        Observable loginWithGoogle(String token);
    }

    @Inject
    public UserGoogleLoginInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // When no handler has been set, the build yields null rather than an Observable, and the
        // caller has to check for that.
        if (mGoogleLoginHandler == null) {
            return null;
        }
        // An unset mGoogleId is forwarded as null.
        return mGoogleLoginHandler.loginWithGoogle(mGoogleId);
    }

    public UserGoogleLoginInteractor setGoogleLoginHandler(GoogleLoginHandler googleLoginHandler) {
        mGoogleLoginHandler = googleLoginHandler;
        return this;
    }

    public UserGoogleLoginInteractor setGoogleId(String googleId) {
        mGoogleId = googleId;
        return this;
    }

}
