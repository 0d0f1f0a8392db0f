/*
 * Declares how the login presenter and its three login interactors are built for injection:
 * credential, Google and Facebook. Each interactor is constructed from the shared thread executor
 * and post-execution thread, then has the injected RiderServicesHandler attached as its login
 * handler. The presenter is then assembled from those three interactors. Every provides method is
 * marked singleton, so within one component each type is built at most once and reused.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LoginModule {
    public static final String TAG = "LoginModule";

    /**
     * The singleton scope means every injection of LoginPresenter in the component receives the
     * same instance, holding the same three interactors.
     */
    @Provides
    @Singleton
    LoginPresenter provideLoginPresenter(UserLoginInteractor getUserLoginInteractor, UserFacebookLoginInteractor facebookLoginInteractor, UserGoogleLoginInteractor googleLoginInteractor) {
        return new LoginPresenter(getUserLoginInteractor, facebookLoginInteractor, googleLoginInteractor);
    }

    /**
     * The setter's result is returned directly, so it must yield the interactor itself. The
     * credential login handler is therefore in place before any caller gets the interactor.
     */
    @Provides
    @Singleton
    UserLoginInteractor provideUserLoginInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RiderServicesHandler riderServicesHandler) {
        return new UserLoginInteractor(threadExecutor, postExecutionThread).setCredentialLoginHandler(riderServicesHandler);
    }

    /**
     * This mirrors the credential case. The Google login handler is attached in the same
     * expression that constructs the interactor, so the returned singleton always has a handler
     * set.
     */
    @Provides
    @Singleton
    UserGoogleLoginInteractor provideGoogleLoginInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RiderServicesHandler riderServicesHandler) {
        return new UserGoogleLoginInteractor(threadExecutor, postExecutionThread).setGoogleLoginHandler(riderServicesHandler);
    }

    /**
     * Like the other two interactors, this one is built with the executor pair and given the
     * RiderServicesHandler, here as its Facebook login handler.
     */
    @Provides
    @Singleton
    UserFacebookLoginInteractor provideUserFacebookLoginInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RiderServicesHandler riderServicesHandler) {
        return new UserFacebookLoginInteractor(threadExecutor, postExecutionThread).setFacebookLoginHandler(riderServicesHandler);
    }
}
