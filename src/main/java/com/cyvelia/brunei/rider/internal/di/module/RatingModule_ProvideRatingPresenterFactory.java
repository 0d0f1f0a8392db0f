/*
 * Builds a RatingPresenter by fetching a rating interactor, a SharedPreference and a RideHandler
 * from its providers and handing them to RatingModule.provideRatingPresenter. It holds only the
 * module and providers, so each get() resolves all three again and calls the module method again.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.presenter.RatingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingModule_ProvideRatingPresenterFactory implements Factory<RatingPresenter> {
  private final RatingModule module;
  private final Provider<RatingInteractor> ratingInteractorProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;
  private final Provider<RideHandler> rideHandlerProvider;

  public RatingModule_ProvideRatingPresenterFactory(RatingModule module,
      Provider<RatingInteractor> ratingInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<RideHandler> rideHandlerProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert ratingInteractorProvider != null;
    this.ratingInteractorProvider = ratingInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert rideHandlerProvider != null;
    this.rideHandlerProvider = rideHandlerProvider;
  }

  @Override
  public RatingPresenter get() {
    // Providers are called left to right with the interactor first, so a failure there skips the
    // preference and handler lookups.
    RatingPresenter provided =
        module.provideRatingPresenter(ratingInteractorProvider.get(), sharedPreferenceProvider.get(),
            rideHandlerProvider.get());
    // Fails fast so the module method's non-null result is enforced.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RatingPresenter> create(RatingModule module,
      Provider<RatingInteractor> ratingInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<RideHandler> rideHandlerProvider) {
    return new RatingModule_ProvideRatingPresenterFactory(module, ratingInteractorProvider,
        sharedPreferenceProvider, rideHandlerProvider);
  }
}
