/*
 * Fills the injected fields of RidingFragment for Dagger. injectMembers first runs the
 * SelectMapFragment injector on the same instance, then takes one presenter from each provider and
 * assigns it. create builds the injector from the supertype injector and the two providers.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.presenter.RidingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidingFragment_MembersInjector
    implements MembersInjector<RidingFragment> {
  private final MembersInjector<SelectMapFragment> supertypeInjector;
  private final Provider<RidingPresenter> presenterProvider;
  private final Provider<RideRequestPresenter> rideRequestPresenterProvider;

  public RidingFragment_MembersInjector(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RidingPresenter> presenterProvider,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled;
    // otherwise a null would surface later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert rideRequestPresenterProvider != null;
    this.rideRequestPresenterProvider = rideRequestPresenterProvider;
  }

  @Override
  public void injectMembers(RidingFragment instance) {
    // A null instance is refused up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own, so the presenter fields are set
    // last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so whether separate fragments share a
    // presenter depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.rideRequestPresenter = rideRequestPresenterProvider.get();
  }

  public static MembersInjector<RidingFragment> create(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RidingPresenter> presenterProvider,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {
    return new RidingFragment_MembersInjector(supertypeInjector, presenterProvider, rideRequestPresenterProvider);
  }
}
