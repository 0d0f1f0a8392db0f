/*
 * Sets the presenter of a RideLocationFragment for Dagger. injectMembers first runs the
 * LocationPickerFragment injector on the same instance, so fields declared higher in the hierarchy
 * are set, then stores a presenter from the provider. The constructor and create both keep the two
 * collaborators in final fields that every injection reads.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RideLocationFragment's presenter after the LocationPickerFragment fields.
 */
public final class RideLocationFragment_MembersInjector implements MembersInjector<RideLocationFragment> {
  private final MembersInjector<LocationPickerFragment> supertypeInjector;
  private final Provider<RideLocationPresenter> presenterProvider;

  public RideLocationFragment_MembersInjector(
      MembersInjector<LocationPickerFragment> supertypeInjector,
      Provider<RideLocationPresenter> presenterProvider) {
    // With assertions disabled these checks do nothing, and a null collaborator only fails on
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideLocationFragment instance) {
    // A null fragment throws here, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The LocationPickerFragment fields are set before the presenter.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call; its scope decides whether the same presenter comes back.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RideLocationFragment> create(
      MembersInjector<LocationPickerFragment> supertypeInjector,
      Provider<RideLocationPresenter> presenterProvider) {
    return new RideLocationFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
