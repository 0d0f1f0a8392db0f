/*
 * Dagger factory for FavoritesPresenter. Each get builds the presenter from three interactor
 * providers, then hands the new instance to the MembersInjector. The injector fills any members
 * that need field or method injection and that the constructor does not set, for example members
 * of the superclass. Only after that is the instance returned, so callers never see a partly
 * injected presenter.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.interactor.GetFavoritesInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final MembersInjector<FavoritesPresenter> membersInjector;

  private final Provider<GetFavoritesInteractor> getFavoritesInteractorProvider;

  private final Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider;

  private final Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider;

  public FavoritesPresenter_Factory(
      MembersInjector<FavoritesPresenter> membersInjector,
      Provider<GetFavoritesInteractor> getFavoritesInteractorProvider,
      Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider,
      Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    // Each assert here runs only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getFavoritesInteractorProvider != null;
    this.getFavoritesInteractorProvider = getFavoritesInteractorProvider;
    assert rideFavoriteInteractorProvider != null;
    this.rideFavoriteInteractorProvider = rideFavoriteInteractorProvider;
    assert rideUnFavoriteInteractorProvider != null;
    this.rideUnFavoriteInteractorProvider = rideUnFavoriteInteractorProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Provider order must match the constructor: list, favorite, then unfavorite interactor.
    FavoritesPresenter instance =
        new FavoritesPresenter(
            getFavoritesInteractorProvider.get(),
            rideFavoriteInteractorProvider.get(),
            rideUnFavoriteInteractorProvider.get());
    // Runs after construction, so constructor code cannot rely on members injected here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static Factory<FavoritesPresenter> create(
      MembersInjector<FavoritesPresenter> membersInjector,
      Provider<GetFavoritesInteractor> getFavoritesInteractorProvider,
      Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider,
      Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    return new FavoritesPresenter_Factory(
        membersInjector,
        getFavoritesInteractorProvider,
        rideFavoriteInteractorProvider,
        rideUnFavoriteInteractorProvider);
  }
}
