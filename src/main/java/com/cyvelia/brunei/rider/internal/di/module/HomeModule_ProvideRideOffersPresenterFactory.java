/*
 * Provides a RideOffersPresenter built by HomeModule.provideRideOffersPresenter from a free-rides
 * interactor and a SharedPreference, each taken from its provider. The factory stores the module
 * and the two providers once. Each get() call resolves both providers afresh, keeping nothing
 * between calls.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.FreeRidesInteractor;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.presenter.RideOffersPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideRideOffersPresenterFactory
  implements Factory<RideOffersPresenter> {
  private final HomeModule module;

  private final Provider<FreeRidesInteractor> freeRidesInteractorProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public HomeModule_ProvideRideOffersPresenterFactory(HomeModule module,
      Provider<FreeRidesInteractor> freeRidesInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    // These asserts are active only with JVM assertions enabled. Otherwise nulls are stored and
    // fail at the first get().
    assert module != null;
    this.module = module;
    assert freeRidesInteractorProvider != null;
    this.freeRidesInteractorProvider = freeRidesInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RideOffersPresenter get() {
    // The interactor's provider is queried before the preference's provider, following Java's
    // left-to-right argument evaluation.
    RideOffersPresenter provided =
        module.provideRideOffersPresenter(
            freeRidesInteractorProvider.get(), sharedPreferenceProvider.get());
    // A null presenter from the module is turned into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideOffersPresenter> create(HomeModule module,
      Provider<FreeRidesInteractor> freeRidesInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new HomeModule_ProvideRideOffersPresenterFactory(
        module, freeRidesInteractorProvider, sharedPreferenceProvider);
  }
}
