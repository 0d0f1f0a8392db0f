/*
 * Supplies the GetUserInteractor.GetUserHandler binding. It takes a RiderServicesHandler from its
 * provider and passes it through PaymentModule.provideGetUserHandler, which returns that same
 * object.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetUserHandlerFactory
    implements Factory<GetUserInteractor.GetUserHandler> {
  private final PaymentModule module;
  private final Provider<RiderServicesHandler> riderServicesHandlerProvider;

  public PaymentModule_ProvideGetUserHandlerFactory(PaymentModule module,
      Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    // Asserts are checked only with assertions enabled. With them off, a null here surfaces later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert riderServicesHandlerProvider != null;
    this.riderServicesHandlerProvider = riderServicesHandlerProvider;
  }

  @Override
  public GetUserInteractor.GetUserHandler get() {
    GetUserInteractor.GetUserHandler provided =
        module.provideGetUserHandler(riderServicesHandlerProvider.get());
    // The module method returns its argument, so this throws exactly when the provider itself
    // yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserInteractor.GetUserHandler> create(PaymentModule module,
      Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    return new PaymentModule_ProvideGetUserHandlerFactory(
        module, riderServicesHandlerProvider);
  }
}
