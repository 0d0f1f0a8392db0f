/*
 * Use case that sends a card to the user service's createCard endpoint. Callers set the token,
 * card number and card type first, and buildUseCaseObservable reads those fields at build time. It
 * returns the service observable as is, with no mapping of its result.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;

import javax.inject.Inject;

import rx.Observable;

public class AddCreditCardInteractor extends UseCase {

    public static final String TAG = "AddCreditCardInteractor";

    private RestClient mRestClient;
    private UserMapper mUserMapper;

    /**
     * Request state that can be changed: values stay between executions until replaced, and any
     * field never set is passed as null.
     */
    private String mToken;
    private String cardNumber;
    private String cardType;

    @Inject
    public AddCreditCardInteractor(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   RestClient restClient,
                                   UserMapper userMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mUserMapper = userMapper;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No map step follows, so subscribers receive whatever type createCard emits.
        return mRestClient.getUserService().createCard(
                mToken,
                cardNumber,
                cardType);
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
