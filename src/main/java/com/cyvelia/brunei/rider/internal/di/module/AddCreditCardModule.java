/*
 * Supplies the objects behind the add-credit-card screen: a presenter built from an add-card
 * interactor, a user-fetching interactor, shared preferences and a card controller. The
 * interactors and the controller come from the other providers here, all @PerActivity, so within
 * one component instance the presenter gets the same instances as any other injectee. Executors,
 * the REST client, UserMapper, SharedPreference, RiderServicesHandler and Context are not provided
 * here. They must already be bound in the component that installs this module.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.controller.AuthorizeNetController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.presenter.AddCreditCardPresenter;

import dagger.Provides;

@dagger.Module
public class AddCreditCardModule {
    public static final String TAG = "AddCreditCardModule";

    @PerActivity
    @Provides
    AddCreditCardPresenter provideAddCreditCardPresenter(AddCreditCardInteractor addCreditCardInteractor,
            GetUserInteractor getUserInteractor,
                                                         SharedPreference sharedPreference,
                                                         AuthorizeNetController authorizeNetController) {
        return new AddCreditCardPresenter(addCreditCardInteractor, getUserInteractor, sharedPreference, authorizeNetController);
    }

    @PerActivity
    @Provides
    AddCreditCardInteractor provideAddCreditCardInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                   RestClient restClient, UserMapper userMapper) {
        return new AddCreditCardInteractor(threadExecutor,
                postExecutionThread, restClient, userMapper);
    }

    @PerActivity
    @Provides
    GetUserInteractor provideGetUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RiderServicesHandler riderServicesHandler) {
        // Provides whatever setGetUserHandler returns after being passed the rider services
        // handler, not the result of new directly.
        return new GetUserInteractor(threadExecutor, postExecutionThread).setGetUserHandler(riderServicesHandler);
    }

    @PerActivity
    @Provides
    AuthorizeNetController provideAuthorizeNetController(Context context) {
        return new AuthorizeNetController(context);
    }

}
