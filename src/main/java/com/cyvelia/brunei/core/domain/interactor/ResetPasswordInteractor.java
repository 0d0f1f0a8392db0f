/*
 * Requests a password reset for one email address by wrapping it in a ResetPasswordBody and
 * sending it through the user service.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.body.ResetPasswordBody;

import javax.inject.Inject;

import rx.Observable;

public class ResetPasswordInteractor extends RestUseCase {

    public static final String TAG = ResetPasswordInteractor.class.getSimpleName();
    public String email;
    /**
     * Holds the same RestClient reference that RestUseCase keeps in restClient.
     * buildUseCaseObservable uses this field.
     */
    protected RestClient mRestClient;

    @Inject
    public ResetPasswordInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
        mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The email is read here, so setEmail must run before the observable is built.
        return mRestClient.getUserService().resetPassword(new ResetPasswordBody(email));
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
