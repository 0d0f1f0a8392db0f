/*
 * Supplies RatingPresenter objects from three stored Providers: the rating interactor, the shared
 * preference and the ride handler. Each get() resolves all three again and builds a new presenter,
 * and create() wraps the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  private final Provider<RatingInteractor> ratingInteractorProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;
  private final Provider<RideHandler> rideHandlerProvider;

  /**
   * The null checks only run when Java assertions are enabled.
   */
  public RatingPresenter_Factory(
      Provider<RatingInteractor> ratingInteractorProvider, 
      Provider<SharedPreference> sharedPreferenceProvider, 
      Provider<RideHandler> rideHandlerProvider) {  assert ratingInteractorProvider != null;     this.ratingInteractorProvider = ratingInteractorProvider;    assert sharedPreferenceProvider != null;     this.sharedPreferenceProvider = sharedPreferenceProvider;    assert rideHandlerProvider != null;     this.rideHandlerProvider = rideHandlerProvider;  }

  /**
   * The arguments match RatingPresenter's constructor order: interactor, then preference, then
   * ride handler.
   */
  @Override
  public RatingPresenter get() {    return new RatingPresenter(ratingInteractorProvider.get(), sharedPreferenceProvider.get(), rideHandlerProvider.get());  }

  public static Factory<RatingPresenter> create(
      Provider<RatingInteractor> ratingInteractorProvider, 
      Provider<SharedPreference> sharedPreferenceProvider, 
      Provider<RideHandler> rideHandlerProvider) {    return new RatingPresenter_Factory(ratingInteractorProvider, sharedPreferenceProvider, rideHandlerProvider);  }
}
