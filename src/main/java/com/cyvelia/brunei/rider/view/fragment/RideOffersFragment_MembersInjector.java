/*
 * Sets the presenter of a RideOffersFragment for Dagger. injectMembers fills the inherited
 * BaseFragment fields through the supertype injector, then assigns a presenter taken from the
 * provider. The two collaborators arrive through the constructor or create and stay fixed for the
 * life of the injector.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideOffersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RideOffersFragment's presenter after the BaseFragment fields.
 */
public final class RideOffersFragment_MembersInjector implements MembersInjector<RideOffersFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RideOffersPresenter> presenterProvider;

  public RideOffersFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideOffersPresenter> presenterProvider) {
    // These only check anything when assertions are enabled; otherwise a null is stored and fails
    // later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideOffersFragment instance) {
    // Stops at a null fragment before either collaborator is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first, then the presenter.
    supertypeInjector.injectMembers(instance);
    // A new get on each injection; reuse of one presenter depends on the binding's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RideOffersFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideOffersPresenter> presenterProvider) {
    return new RideOffersFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
