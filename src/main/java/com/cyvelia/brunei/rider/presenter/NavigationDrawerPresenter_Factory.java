/*
 * Gives Dagger a new NavigationDrawerPresenter on each get call, built from the SharedPreference
 * the provider returns. create is a static shortcut to the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationDrawerPresenter_Factory
    implements Factory<NavigationDrawerPresenter> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public NavigationDrawerPresenter_Factory(Provider<SharedPreference> sharedPreferenceProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails inside get.
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public NavigationDrawerPresenter get() {
    return new NavigationDrawerPresenter(sharedPreferenceProvider.get());
  }

  public static Factory<NavigationDrawerPresenter> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new NavigationDrawerPresenter_Factory(sharedPreferenceProvider);
  }
}
