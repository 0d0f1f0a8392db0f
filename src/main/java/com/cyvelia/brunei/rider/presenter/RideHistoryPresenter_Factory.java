/*
 * Builds RideHistoryPresenter instances for dependency injection, taking one instance from each of
 * three providers. The providers are stored at construction and queried on every get call. Whether
 * presenters share interactors therefore depends on how those providers are scoped. The asserts
 * reject null providers only when Java assertions are enabled.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetRidesHistoryInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideHistoryPresenter_Factory implements Factory<RideHistoryPresenter> {
  private final Provider<GetRidesHistoryInteractor> getRidesHistoryInteractorProvider;

  private final Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider;

  private final Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider;

  public RideHistoryPresenter_Factory(
      Provider<GetRidesHistoryInteractor> getRidesHistoryInteractorProvider,
      Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider,
      Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    assert getRidesHistoryInteractorProvider != null;
    this.getRidesHistoryInteractorProvider = getRidesHistoryInteractorProvider;
    assert rideFavoriteInteractorProvider != null;
    this.rideFavoriteInteractorProvider = rideFavoriteInteractorProvider;
    assert rideUnFavoriteInteractorProvider != null;
    this.rideUnFavoriteInteractorProvider = rideUnFavoriteInteractorProvider;
  }

  @Override
  public RideHistoryPresenter get() {
    // Arguments follow the presenter constructor's order: the history, favorite and unfavorite
    // interactors.
    return new RideHistoryPresenter(
        getRidesHistoryInteractorProvider.get(),
        rideFavoriteInteractorProvider.get(),
        rideUnFavoriteInteractorProvider.get());
  }

  /**
   * Static shortcut to the constructor; the returned factory builds a new presenter on every get.
   */
  public static Factory<RideHistoryPresenter> create(
      Provider<GetRidesHistoryInteractor> getRidesHistoryInteractorProvider,
      Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider,
      Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    return new RideHistoryPresenter_Factory(
        getRidesHistoryInteractorProvider,
        rideFavoriteInteractorProvider,
        rideUnFavoriteInteractorProvider);
  }
}
