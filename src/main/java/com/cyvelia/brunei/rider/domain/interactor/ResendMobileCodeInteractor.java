/*
 * Asks the user service to send a new mobile code. It takes no setters, so the request is the same
 * on every execution.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import javax.inject.Inject;

import rx.Observable;

public class ResendMobileCodeInteractor extends RestUseCase {

    public static final String TAG = "ResendMobileCodeInteractor";

    @Inject
    public ResendMobileCodeInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getUserService().getNewMobileCode("");
    }
}
