/*
 * Produces a RidingPresenter by passing the RideHandler from its provider to
 * HomeModule.provideRidingPresenter. A fresh lookup and module call happen on every get().
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.presenter.RidingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideRidingPresenterFactory
  implements Factory<RidingPresenter> {
  private final HomeModule module;

  private final Provider<RideHandler> rideHandlerProvider;

  public HomeModule_ProvideRidingPresenterFactory(HomeModule module,
      Provider<RideHandler> rideHandlerProvider) {
    // The asserts check for null only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert rideHandlerProvider != null;
    this.rideHandlerProvider = rideHandlerProvider;
  }

  @Override
  public RidingPresenter get() {
    // The RideHandler provider is consulted on each call, so whether presenters share a handler
    // depends on that provider.
    RidingPresenter provided = module.provideRidingPresenter(rideHandlerProvider.get());
    // A null from the module surfaces here as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RidingPresenter> create(HomeModule module,
      Provider<RideHandler> rideHandlerProvider) {
    return new HomeModule_ProvideRidingPresenterFactory(module, rideHandlerProvider);
  }
}
