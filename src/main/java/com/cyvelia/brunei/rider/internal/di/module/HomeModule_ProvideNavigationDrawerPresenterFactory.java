/*
 * Connects HomeModule's provideNavigationDrawerPresenter to Dagger's Factory interface. Each get()
 * takes a SharedPreference from the stored provider, passes it to the module and returns the
 * presenter only if it is not null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.presenter.NavigationDrawerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NavigationDrawerPresenter from HomeModule on every get() call.
 */
public final class HomeModule_ProvideNavigationDrawerPresenterFactory implements Factory<NavigationDrawerPresenter> {
  private final HomeModule module;
  private final Provider<SharedPreference> sharedPreferenceProvider;

  /**
   * The null checks apply only when assertions are enabled. Otherwise a null argument fails later,
   * inside get().
   */
  public HomeModule_ProvideNavigationDrawerPresenterFactory(HomeModule module, Provider<SharedPreference> sharedPreferenceProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public NavigationDrawerPresenter get() {
    // The provider is asked again on each call. Whether that returns the same SharedPreference
    // depends on the provider's own scope.
    NavigationDrawerPresenter provided = module.provideNavigationDrawerPresenter(sharedPreferenceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NavigationDrawerPresenter> create(HomeModule module, Provider<SharedPreference> sharedPreferenceProvider) {
    return new HomeModule_ProvideNavigationDrawerPresenterFactory(module, sharedPreferenceProvider);
  }
}
