/*
 * Fills a RideDestinationFragment's injected fields: LocationPickerFragment's members first
 * through the supertype injector, then the presenter field from its provider.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideDestinationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RideDestinationFragment's presenter after the LocationPickerFragment fields.
 */
public final class RideDestinationFragment_MembersInjector implements MembersInjector<RideDestinationFragment> {
  private final MembersInjector<LocationPickerFragment> supertypeInjector;
  private final Provider<RideDestinationPresenter> presenterProvider;

  public RideDestinationFragment_MembersInjector(
      MembersInjector<LocationPickerFragment> supertypeInjector,
      Provider<RideDestinationPresenter> presenterProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider fails at the
    // first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideDestinationFragment instance) {
    // A null fragment is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so the LocationPickerFragment fields are already set when the
    // presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<RideDestinationFragment> create(
      MembersInjector<LocationPickerFragment> supertypeInjector,
      Provider<RideDestinationPresenter> presenterProvider) {
    return new RideDestinationFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
