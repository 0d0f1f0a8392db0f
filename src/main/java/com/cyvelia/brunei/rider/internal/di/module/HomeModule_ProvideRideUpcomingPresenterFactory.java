/*
 * Builds a RideUpcomingPresenter by resolving an upcoming-ride interactor and a cancel-ride-by-id
 * interactor from their providers and passing both to HomeModule.provideRideUpcomingPresenter.
 * Both providers and the module are fixed at construction. Each get() call repeats the provider
 * lookups and the module call without caching the result.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.CancelRideByIdInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRideUpcomingInteractor;
import com.cyvelia.brunei.rider.presenter.RideUpcomingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideRideUpcomingPresenterFactory
  implements Factory<RideUpcomingPresenter> {
  private final HomeModule module;

  private final Provider<GetRideUpcomingInteractor> getRideUpcomingInteractorProvider;

  private final Provider<CancelRideByIdInteractor> cancelRideByIdInteractorProvider;

  public HomeModule_ProvideRideUpcomingPresenterFactory(HomeModule module,
      Provider<GetRideUpcomingInteractor> getRideUpcomingInteractorProvider,
      Provider<CancelRideByIdInteractor> cancelRideByIdInteractorProvider) {
    // Because these are Java asserts, the null checks apply only when assertions are enabled at
    // runtime. Otherwise a missing provider surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert getRideUpcomingInteractorProvider != null;
    this.getRideUpcomingInteractorProvider = getRideUpcomingInteractorProvider;
    assert cancelRideByIdInteractorProvider != null;
    this.cancelRideByIdInteractorProvider = cancelRideByIdInteractorProvider;
  }

  @Override
  public RideUpcomingPresenter get() {
    // The providers are called left to right, once each per get(), in the order the module method
    // declares its parameters.
    RideUpcomingPresenter provided =
        module.provideRideUpcomingPresenter(
            getRideUpcomingInteractorProvider.get(), cancelRideByIdInteractorProvider.get());
    // This enforces the non-null contract, so injection fails here instead of handing out a null
    // presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideUpcomingPresenter> create(HomeModule module,
      Provider<GetRideUpcomingInteractor> getRideUpcomingInteractorProvider,
      Provider<CancelRideByIdInteractor> cancelRideByIdInteractorProvider) {
    return new HomeModule_ProvideRideUpcomingPresenterFactory(
        module, getRideUpcomingInteractorProvider, cancelRideByIdInteractorProvider);
  }
}
