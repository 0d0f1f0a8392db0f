/*
 * Converts the User given to setUser into the signup body with UserMapper.transform, posts it
 * through the user service, and maps the reply back with userFunc1. doOnNext writes that user via
 * SharedPreference before subscribers receive it. The mapper and preference store are injected,
 * and the executors are passed to UseCase.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import javax.inject.Inject;

import rx.Observable;

/**
 * Signs up the user set with setUser and stores the user the server returns. The session token
 * is stored by the REST client from the reply header.
 */
public class SignupInteractor extends UseCase {

    public static final String TAG = "SignupInteractor";

    private User mUser;
    private RestClient mRestClient;
    private UserMapper mUserMapper;
    private SharedPreference mSharedPreference;

    @Inject
    public SignupInteractor(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            RestClient restClient,
                            UserMapper userMapper,
                            SharedPreference sharedPreference) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mUserMapper = userMapper;
        mSharedPreference = sharedPreference;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRestClient
                .getUserService()
                .postSignup(mUserMapper.transform(mUser))
                .map(mUserMapper.userFunc1)
                .doOnNext(mSharedPreference.writeUser());
    }

    /**
     * The user is kept until the next build.
     */
    public void setUser(User user) {
        mUser = user;
    }
}
