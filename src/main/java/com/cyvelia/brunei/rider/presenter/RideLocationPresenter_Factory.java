/*
 * Creates RideLocationPresenter instances for injection. Each get builds the presenter from a view
 * model, a drivers interactor and a preference store taken from the providers. It then runs the
 * members injector on the new instance before returning it. Because of this order, members set by
 * the injector are not yet available inside the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideLocationPresenter_Factory implements Factory<RideLocationPresenter> {
  /**
   * Applies field and method injection to each presenter after it is constructed.
   */
  private final MembersInjector<RideLocationPresenter> membersInjector;

  private final Provider<RideViewModel> rideViewModelProvider;

  private final Provider<GetDriversInteractor> getDriversInteractorProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public RideLocationPresenter_Factory(
      MembersInjector<RideLocationPresenter> membersInjector,
      Provider<RideViewModel> rideViewModelProvider,
      Provider<GetDriversInteractor> getDriversInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rideViewModelProvider != null;
    this.rideViewModelProvider = rideViewModelProvider;
    assert getDriversInteractorProvider != null;
    this.getDriversInteractorProvider = getDriversInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RideLocationPresenter get() {
    RideLocationPresenter instance =
        new RideLocationPresenter(
            rideViewModelProvider.get(),
            getDriversInteractorProvider.get(),
            sharedPreferenceProvider.get());
    // Runs before the instance is returned, so callers receive a presenter whose injected members
    // are already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RideLocationPresenter> create(
      MembersInjector<RideLocationPresenter> membersInjector,
      Provider<RideViewModel> rideViewModelProvider,
      Provider<GetDriversInteractor> getDriversInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    // Wraps the given injector and providers with no checks beyond the constructor's asserts.
    return new RideLocationPresenter_Factory(
        membersInjector, rideViewModelProvider, getDriversInteractorProvider, sharedPreferenceProvider);
  }
}
