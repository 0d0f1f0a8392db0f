/*
 * Wraps HomeModule's injectRideDestinationPresenter as a Dagger Factory. The constructor keeps the
 * module and three providers. Each get() pulls one value from each provider, hands them to the
 * module method and rejects a null result.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.presenter.RideDestinationPresenter;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RideDestinationPresenter from HomeModule on every get() call.
 */
public final class HomeModule_InjectRideDestinationPresenterFactory implements Factory<RideDestinationPresenter> {
  private final HomeModule module;
  private final Provider<RideViewModel> rideViewModelProvider;
  private final Provider<GetDriversInteractor> getDriversInteractorProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;

  /**
   * The asserts act only when the JVM runs with assertions enabled. Otherwise a null argument is
   * stored and fails later inside get().
   */
  public HomeModule_InjectRideDestinationPresenterFactory(HomeModule module, Provider<RideViewModel> rideViewModelProvider, Provider<GetDriversInteractor> getDriversInteractorProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    assert module != null;
    this.module = module;
    assert rideViewModelProvider != null;
    this.rideViewModelProvider = rideViewModelProvider;
    assert getDriversInteractorProvider != null;
    this.getDriversInteractorProvider = getDriversInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RideDestinationPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. An
    // exception from any of them propagates before the module method runs.
    RideDestinationPresenter provided = module.injectRideDestinationPresenter(rideViewModelProvider.get(), getDriversInteractorProvider.get(), sharedPreferenceProvider.get());
    // Turning null into an immediate exception lets every injection site rely on a non-null
    // presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideDestinationPresenter> create(HomeModule module, Provider<RideViewModel> rideViewModelProvider, Provider<GetDriversInteractor> getDriversInteractorProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    return new HomeModule_InjectRideDestinationPresenterFactory(module, rideViewModelProvider, getDriversInteractorProvider, sharedPreferenceProvider);
  }
}
