/*
 * Dagger module for the signup flow. It builds a SignupInteractor from the executor pair, the REST
 * client, the user mapper and the shared preference store, then feeds that interactor into
 * SignupPresenter. Both bindings carry @Singleton, so a component of that scope makes one
 * interactor and one presenter and reuses them.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.presenter.SignupPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SignupModule {

    public static final String TAG = "SignupModule";

    @Provides
    @Singleton
    SignupPresenter provideSignupPresenter(SignupInteractor signupInteractor){
        return new SignupPresenter(signupInteractor);
    }

    /**
     * The presenter binding above depends on this one, so a request for the presenter builds the
     * interactor first.
     */
    @Provides
    @Singleton
    SignupInteractor provideSignupInteractor(ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread,
                                                       RestClient restApis,
                                                       UserMapper userMapper,
                                                       SharedPreference sharedPreference){
        return new SignupInteractor(threadExecutor, postExecutionThread, restApis, userMapper, sharedPreference);
    }
}
