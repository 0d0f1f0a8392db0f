/*
 * Fills a SelectMapFragment's fields by first running the BaseFragment injector on it and then
 * setting lastLocation from its provider. SearchingFragment's injector calls this one as its
 * supertype step.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.core.helper.location.LastLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMapFragment_MembersInjector implements MembersInjector<SelectMapFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<LastLocation> lastLocationProvider;

  public SelectMapFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LastLocation> lastLocationProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert lastLocationProvider != null;
    this.lastLocationProvider = lastLocationProvider;
  }

  @Override
  public void injectMembers(SelectMapFragment instance) {
    // Null instances fail fast before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // lastLocation must be set before onMapReady runs, since that method reads it without a null
    // check.
    instance.lastLocation = lastLocationProvider.get();
  }

  public static MembersInjector<SelectMapFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<LastLocation> lastLocationProvider) {
    return new SelectMapFragment_MembersInjector(supertypeInjector, lastLocationProvider);
  }
}
