/*
 * Dagger members injector for RideSummaryFragment. It first lets the SelectMapFragment injector
 * fill the inherited members, then sets this class's two presenter fields from their providers.
 * create and the constructor take the same three collaborators.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.presenter.RideSummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideSummaryFragment_MembersInjector implements MembersInjector<RideSummaryFragment> {
  private final MembersInjector<SelectMapFragment> supertypeInjector;
  private final Provider<RideSummaryPresenter> presenterProvider;
  private final Provider<RideRequestPresenter> rideRequestPresenterProvider;

  public RideSummaryFragment_MembersInjector(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RideSummaryPresenter> presenterProvider,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert rideRequestPresenterProvider != null;
    this.rideRequestPresenterProvider = rideRequestPresenterProvider;
  }

  @Override
  public void injectMembers(RideSummaryFragment instance) {
    if (instance == null) {
      // Rejects a null fragment before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so inherited fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether it returns a shared or a new presenter depends on
    // the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.rideRequestPresenter = rideRequestPresenterProvider.get();
  }

  public static MembersInjector<RideSummaryFragment> create(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RideSummaryPresenter> presenterProvider,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {  
      return new RideSummaryFragment_MembersInjector(supertypeInjector, presenterProvider, rideRequestPresenterProvider);
  }
}
