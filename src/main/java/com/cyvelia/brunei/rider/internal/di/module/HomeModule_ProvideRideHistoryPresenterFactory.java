/*
 * Creates a RideHistoryPresenter from three providers, one for the rides-history interactor and
 * two for the favorite and un-favorite interactors, all passed to
 * HomeModule.provideRideHistoryPresenter. The module and the providers are captured when the
 * factory is built. Each get() call resolves all three providers anew and delegates to the module.
 * A null result is refused with a NullPointerException.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetRidesHistoryInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;
import com.cyvelia.brunei.rider.presenter.RideHistoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideRideHistoryPresenterFactory
  implements Factory<RideHistoryPresenter> {
  private final HomeModule module;

  private final Provider<GetRidesHistoryInteractor> getRidesHistoryInteractorProvider;

  private final Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider;

  private final Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider;

  public HomeModule_ProvideRideHistoryPresenterFactory(HomeModule module,
      Provider<GetRidesHistoryInteractor> getRidesHistoryInteractorProvider,
      Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider,
      Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    // The asserts guard against null only when the JVM runs with assertions enabled. Without them,
    // a null provider is stored and breaks get() later.
    assert module != null;
    this.module = module;
    assert getRidesHistoryInteractorProvider != null;
    this.getRidesHistoryInteractorProvider = getRidesHistoryInteractorProvider;
    assert rideFavoriteInteractorProvider != null;
    this.rideFavoriteInteractorProvider = rideFavoriteInteractorProvider;
    assert rideUnFavoriteInteractorProvider != null;
    this.rideUnFavoriteInteractorProvider = rideUnFavoriteInteractorProvider;
  }

  @Override
  public RideHistoryPresenter get() {
    // The three interactors are fetched left to right, matching the module method's parameter
    // order, with one provider call each every time a presenter is requested.
    RideHistoryPresenter provided =
        module.provideRideHistoryPresenter(
            getRidesHistoryInteractorProvider.get(),
            rideFavoriteInteractorProvider.get(),
            rideUnFavoriteInteractorProvider.get());
    // Rejecting null here keeps the module's non-null contract, so a broken provides method fails
    // at injection time rather than where the presenter is later used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This static factory method simply forwards to the constructor, giving callers a Factory typed
   * reference.
   */
  public static Factory<RideHistoryPresenter> create(HomeModule module,
      Provider<GetRidesHistoryInteractor> getRidesHistoryInteractorProvider,
      Provider<RideFavoriteInteractor> rideFavoriteInteractorProvider,
      Provider<RideUnFavoriteInteractor> rideUnFavoriteInteractorProvider) {
    return new HomeModule_ProvideRideHistoryPresenterFactory(
        module,
        getRidesHistoryInteractorProvider,
        rideFavoriteInteractorProvider,
        rideUnFavoriteInteractorProvider);
  }
}
