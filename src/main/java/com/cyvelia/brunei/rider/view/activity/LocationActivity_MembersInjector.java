/*
 * Fills a LocationActivity's injected fields, running the base activity's injector first and then
 * setting lastLocation from its provider. A null target raises NullPointerException, while the
 * constructor's null checks run only when assertions are enabled.
 */
package com.cyvelia.brunei.rider.view.activity;

import com.cyvelia.brunei.core.helper.location.LastLocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LastLocation> lastLocationProvider;

  public LocationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<LastLocation> lastLocationProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert lastLocationProvider != null;
    this.lastLocationProvider = lastLocationProvider;
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype injection, so the base fields are already set when lastLocation
    // is filled.
    instance.lastLocation = lastLocationProvider.get();
  }

  public static MembersInjector<LocationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LastLocation> lastLocationProvider) {
    return new LocationActivity_MembersInjector(supertypeInjector, lastLocationProvider);
  }
}
