/*
 * Builds the payment screen's objects. The credit-card interactors and GetUserInteractor are made
 * from the shared ThreadExecutor, PostExecutionThread and RestClient, and all of them go into one
 * PaymentPresenter. Methods marked @PerActivity give one instance per scope instance.
 * SetDefaultCardInteractor and DeleteCreditCardInteractor have no scope, so each injection of them
 * gets a new object.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;
import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;

import dagger.Provides;

@dagger.Module
public class PaymentModule {

  /**
   * Returns the RiderServicesHandler typed as GetUserInteractor.GetUserHandler, so every request
   * for that handler type in this scope gets this same object. This compiles only because
   * RiderServicesHandler can be assigned to GetUserHandler.
   */
  @PerActivity @Provides GetUserInteractor.GetUserHandler provideGetUserHandler(RiderServicesHandler handler) {
    return handler;
  }

  @PerActivity @Provides GetUserInteractor provideGetUserInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, RiderServicesHandler riderServicesHandler){
    // The handler is attached by chaining on setGetUserHandler, and that call's return value is
    // what gets provided. It takes the RiderServicesHandler directly rather than the
    // GetUserHandler binding above.
    return new GetUserInteractor(threadExecutor, postExecutionThread).setGetUserHandler(riderServicesHandler);
  }

  @PerActivity @Provides AddCreditCardInteractor provideAddCreditCardInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      RestClient restClient, UserMapper userMapper) {
    return new AddCreditCardInteractor(threadExecutor, postExecutionThread,
        restClient, userMapper);
  }

  @PerActivity @Provides PaymentPresenter providePaymentPresenter(
      GetCreditCardsInteractor getCreditCardsInteractor,
      SetDefaultCardInteractor setDefaultCardInteractor,
      DeleteCreditCardInteractor deleteCreditCardInteractor,
      SharedPreference sharedPreference, AddCreditCardInteractor addCreditCardInteractor,
      GetUserInteractor getUserInteractor) {
    return new PaymentPresenter(getCreditCardsInteractor,
        setDefaultCardInteractor, deleteCreditCardInteractor, sharedPreference, addCreditCardInteractor, getUserInteractor);
  }

  @PerActivity @Provides GetCreditCardsInteractor provideGetCreditCardsInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      RestClient restClient) {
    return new GetCreditCardsInteractor(threadExecutor, postExecutionThread, restClient);
  }

  @Provides SetDefaultCardInteractor provideSetDefaultCardInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      RestClient restClient) {
    return new SetDefaultCardInteractor(threadExecutor, postExecutionThread, restClient);
  }

  @Provides DeleteCreditCardInteractor provideDeleteCreditCardInteractor(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      RestClient restClient) {
    return new DeleteCreditCardInteractor(threadExecutor, postExecutionThread, restClient);
  }
}
