/*
 * Fills a HomeActivity's injected fields, running the drawer activity's injector first and then
 * taking the presenter and shared preference from their providers. The constructor's null checks
 * run only when Java assertions are enabled, whereas injectMembers always rejects a null target
 * with a NullPointerException.
 */
package com.cyvelia.brunei.rider.view.activity;

import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseNavigationDrawerActivity> supertypeInjector;
  private final Provider<RideRequestPresenter> mPresenterProvider;
  private final Provider<SharedPreference> mSharedPreferenceProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<BaseNavigationDrawerActivity> supertypeInjector,
      Provider<RideRequestPresenter> mPresenterProvider,
      Provider<SharedPreference> mSharedPreferenceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSharedPreferenceProvider != null;
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are asked on every call, so whether two activities share a presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharedPreference = mSharedPreferenceProvider.get();
  }

  public static MembersInjector<HomeActivity> create(
      MembersInjector<BaseNavigationDrawerActivity> supertypeInjector,
      Provider<RideRequestPresenter> mPresenterProvider,
      Provider<SharedPreference> mSharedPreferenceProvider) {
    // Takes the same arguments as the constructor and returns the injector under its
    // MembersInjector type.
    return new HomeActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mSharedPreferenceProvider);
  }
}
