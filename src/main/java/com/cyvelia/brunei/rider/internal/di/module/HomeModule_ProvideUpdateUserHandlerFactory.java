/*
 * Supplies the UpdateUserHandler type nested in PutUserInteractor by giving the
 * RiderServicesHandler from its provider to HomeModule.provideUpdateUserHandler. The module and
 * provider are stored once, and each get() resolves the provider and calls the module again.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideUpdateUserHandlerFactory
  implements Factory<PutUserInteractor.UpdateUserHandler> {
  private final HomeModule module;

  private final Provider<RiderServicesHandler> riderServicesHandlerProvider;

  public HomeModule_ProvideUpdateUserHandlerFactory(HomeModule module,
      Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    // These null checks run only with assertions enabled. Otherwise a null fails later, in get().
    assert module != null;
    this.module = module;
    assert riderServicesHandlerProvider != null;
    this.riderServicesHandlerProvider = riderServicesHandlerProvider;
  }

  @Override
  public PutUserInteractor.UpdateUserHandler get() {
    // The module receives a RiderServicesHandler and returns it under the UpdateUserHandler type,
    // so any object it returns must implement that nested interface.
    PutUserInteractor.UpdateUserHandler provided =
        module.provideUpdateUserHandler(riderServicesHandlerProvider.get());
    // A null handler is rejected at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PutUserInteractor.UpdateUserHandler> create(HomeModule module,
      Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    return new HomeModule_ProvideUpdateUserHandlerFactory(module, riderServicesHandlerProvider);
  }
}
