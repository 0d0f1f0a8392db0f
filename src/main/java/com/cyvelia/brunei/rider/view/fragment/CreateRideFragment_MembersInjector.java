/*
 * Injects a CreateRideFragment. The BaseFragment injector runs first for the inherited members,
 * and then rideViewModel comes from its provider. Each injectMembers call asks the provider again,
 * so whether fragments share one view model depends on how that provider is bound.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRideFragment_MembersInjector implements MembersInjector<CreateRideFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RideViewModel> rideViewModelProvider;

  public CreateRideFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideViewModel> rideViewModelProvider) {
    // Checked only with assertions enabled; without them a null argument fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rideViewModelProvider != null;
    this.rideViewModelProvider = rideViewModelProvider;
  }

  @Override
  public void injectMembers(CreateRideFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.rideViewModel = rideViewModelProvider.get();
  }

  public static MembersInjector<CreateRideFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideViewModel> rideViewModelProvider) {
    return new CreateRideFragment_MembersInjector(supertypeInjector, rideViewModelProvider);
  }
}
