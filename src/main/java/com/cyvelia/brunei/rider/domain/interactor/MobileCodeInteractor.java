/*
 * Sends a token to the user service for validation and maps the response into a user model with
 * the user mapper. setToken must be called before the use case is executed, because the token is
 * read when the request is built.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;

import javax.inject.Inject;

import rx.Observable;

public class MobileCodeInteractor extends UseCase {

    public static final String TAG = "MobileCodeInteractor";

    /**
     * Stays null until setToken is called; it is passed to postValidate exactly as stored.
     */
    private String mToken;
    private RestClient mRestClient;
    private UserMapper mUserMapper;

    @Inject
    public MobileCodeInteractor(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                RestClient restClient,
                                UserMapper userMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mUserMapper = userMapper;
    }

    @Override
    protected Observable buildUseCaseObservable() {


        return mRestClient
                .getUserService()
                .postValidate(mToken)
                .map(mUserMapper.userFunc1);

    }

    public void setToken(String token) {
        mToken = token;
    }
}
