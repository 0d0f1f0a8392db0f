/*
 * Sets the presenter of an UpcomingRideFragment for Dagger. Its injectMembers fills the
 * BaseFragment fields through the supertype injector, then assigns a presenter from the provider.
 * The collaborators come in through the constructor or create and are reused for each fragment
 * injected.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideUpcomingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UpcomingRideFragment's presenter after the BaseFragment fields.
 */
public final class UpcomingRideFragment_MembersInjector implements MembersInjector<UpcomingRideFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RideUpcomingPresenter> presenterProvider;

  public UpcomingRideFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideUpcomingPresenter> presenterProvider) {
    // Effective only with assertions enabled; otherwise a null collaborator fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpcomingRideFragment instance) {
    // Throws for a null fragment before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment fields are set first, then the presenter.
    supertypeInjector.injectMembers(instance);
    // Asks the provider afresh each time; the binding's scope decides whether the same presenter
    // is returned.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UpcomingRideFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideUpcomingPresenter> presenterProvider) {
    return new UpcomingRideFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
