/*
 * Supplies RideOffersPresenter instances for injection, built from a free-rides interactor and a
 * preference store taken from providers on each get. Null providers are rejected only when
 * assertions are enabled, and create is a static shortcut to the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.FreeRidesInteractor;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideOffersPresenter_Factory implements Factory<RideOffersPresenter> {
  private final Provider<FreeRidesInteractor> freeRidesInteractorProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public RideOffersPresenter_Factory(
      Provider<FreeRidesInteractor> freeRidesInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    assert freeRidesInteractorProvider != null;
    this.freeRidesInteractorProvider = freeRidesInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RideOffersPresenter get() {
    // Every call returns a new presenter; nothing is cached here.
    return new RideOffersPresenter(
        freeRidesInteractorProvider.get(), sharedPreferenceProvider.get());
  }

  public static Factory<RideOffersPresenter> create(
      Provider<FreeRidesInteractor> freeRidesInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new RideOffersPresenter_Factory(freeRidesInteractorProvider, sharedPreferenceProvider);
  }
}
