/*
 * Fills a RatingFragment's injected fields. BaseFragment members go through the supertype
 * injector, then the rating presenter and the ride request presenter are each taken from their own
 * provider on every injectMembers call. Whether the ride request presenter instance is reused
 * elsewhere depends on that provider's scope, which this class does not decide.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RatingPresenter;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseFragment members, then the rating presenter and the shared ride request presenter.
 */
public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RatingPresenter> presenterProvider;
  private final Provider<RideRequestPresenter> rideRequestPresenterProvider;

  public RatingFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<RatingPresenter> presenterProvider,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {
    // Checked only when assertions are enabled, so a null provider otherwise fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert rideRequestPresenterProvider != null;
    this.rideRequestPresenterProvider = rideRequestPresenterProvider;
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // A null fragment fails here, before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so the base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // Both presenters are set before RatingFragment's initialize goes on to setView.
    instance.rideRequestPresenter = rideRequestPresenterProvider.get();
  }

  /**
   * Static factory, the same as calling the constructor.
   */
  public static MembersInjector<RatingFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<RatingPresenter> presenterProvider,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {
    return new RatingFragment_MembersInjector(supertypeInjector, presenterProvider, rideRequestPresenterProvider);
  }
}
