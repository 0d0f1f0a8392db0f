/*
 * Wraps HomeModule's provideFavoritesPresenter as a Dagger Factory. Unlike the interactor
 * factories, it takes no executors or REST client. It holds only providers of the
 * GetFavoritesInteractor, RideFavoriteInteractor and RideUnFavoriteInteractor types, and passes
 * one value from each to the module method per get() call.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.interactor.GetFavoritesInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;
import com.cyvelia.brunei.rider.presenter.FavoritesPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FavoritesPresenter from HomeModule on every get() call.
 */
public final class HomeModule_ProvideFavoritesPresenterFactory implements Factory<FavoritesPresenter> {
  private final HomeModule module;
  /**
   * Providers are stored rather than values, so the interactors are requested only when get()
   * runs, not when the factory is built.
   */
  private final Provider<GetFavoritesInteractor> getFavoritesInteractorProvider;
  private final Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider;
  private final Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider;

  public HomeModule_ProvideFavoritesPresenterFactory(HomeModule module, Provider<GetFavoritesInteractor> getFavoritesInteractorProvider, Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider, Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getFavoritesInteractorProvider != null;
    this.getFavoritesInteractorProvider = getFavoritesInteractorProvider;
    assert rideFavoriteInteractorProvider != null;
    this.rideFavoriteInteractorProvider = rideFavoriteInteractorProvider;
    assert rideUnFavoriteInteractorProvider != null;
    this.rideUnFavoriteInteractorProvider = rideUnFavoriteInteractorProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Interactors are fetched in parameter order, so a failure in an earlier provider means later
    // ones are never asked.
    FavoritesPresenter provided = module.provideFavoritesPresenter(getFavoritesInteractorProvider.get(), rideFavoriteInteractorProvider.get(), rideUnFavoriteInteractorProvider.get());
    // The null check keeps the factory's contract: get() either returns a presenter or throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the factory typed as its interface.
   */
  public static Factory<FavoritesPresenter> create(HomeModule module, Provider<GetFavoritesInteractor> getFavoritesInteractorProvider, Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider, Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    return new HomeModule_ProvideFavoritesPresenterFactory(module, getFavoritesInteractorProvider, rideFavoriteInteractorProvider, rideUnFavoriteInteractorProvider);
  }
}
