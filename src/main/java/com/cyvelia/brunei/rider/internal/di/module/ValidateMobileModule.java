/*
 * Dagger module for mobile-number validation. It builds two interactors on the same executor pair
 * and REST client, one of which also takes a UserMapper, and combines them into
 * ValidateMobilePresenter. All three bindings are @Singleton, so a component of that scope creates
 * the presenter and each interactor once.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.presenter.ValidateMobilePresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ValidateMobileModule {

    public static final String TAG = "ValidateMobileModule";

    /**
     * The binding is keyed on the return type, ValidateMobilePresenter. The method name only gives
     * its factory class its name.
     */
    @Provides
    @Singleton
    ValidateMobilePresenter provideSignupPresenter(MobileCodeInteractor mobileCodeInteractor,
                                         ResendMobileCodeInteractor resendMobileCodeInteractor){
        return new ValidateMobilePresenter(mobileCodeInteractor, resendMobileCodeInteractor);
    }

    @Provides
    @Singleton
    MobileCodeInteractor provideMobileCodeInteractor(ThreadExecutor threadExecutor,
                                                     PostExecutionThread postExecutionThread,
                                                     RestClient restApis,
                                                     UserMapper userMapper){
        return new MobileCodeInteractor(threadExecutor, postExecutionThread, restApis, userMapper);
    }

    /**
     * Returns a ResendMobileCodeInteractor. Unlike the interactor above, it takes no UserMapper.
     */
    @Provides
    @Singleton
    ResendMobileCodeInteractor provideSignupInteractor(ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread,
                                           RestClient restApis){
        return new ResendMobileCodeInteractor(threadExecutor, postExecutionThread, restApis);
    }

}
