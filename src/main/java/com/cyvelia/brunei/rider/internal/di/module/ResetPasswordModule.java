/*
 * Dagger module that wires the password-reset screen. It builds a ResetPasswordInteractor from the
 * thread executor, the post-execution thread and the REST client, and hands that interactor to
 * ResetPasswordPresenter. Neither method carries a scope, so each request for either type builds a
 * new object.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter;

@dagger.Module
public class ResetPasswordModule {
    @dagger.Provides
    ResetPasswordPresenter provideResetPasswordPresenter(ResetPasswordInteractor resetPasswordInteractor) {
        return new ResetPasswordPresenter(resetPasswordInteractor);
    }
    @dagger.Provides
    ResetPasswordInteractor provideResetPasswordInteractor(ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread,
                                                       RestClient restApis) {
        return new ResetPasswordInteractor(threadExecutor, postExecutionThread, restApis);
    }

}
