/*
 * Fills SignupActivity's injected fields. The BaseActivity members come first, through the
 * supertype injector, and then mPresenter and countryCodeHelper come from their providers. create
 * builds an instance from those three dependencies.
 */
package com.cyvelia.brunei.rider.view.activity;

import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.rider.presenter.SignupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector
    implements MembersInjector<SignupActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SignupPresenter> mPresenterProvider;
  private final Provider<CountryCodeHelper> countryCodeHelperProvider;

  public SignupActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignupPresenter> mPresenterProvider,
      Provider<CountryCodeHelper> countryCodeHelperProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null argument is
    // stored as-is and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert countryCodeHelperProvider != null;
    this.countryCodeHelperProvider = countryCodeHelperProvider;
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // A null instance is rejected before the supertype injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are asked again on each injection, so whether two activities share a presenter
    // depends on the provider behind mPresenterProvider.
    instance.mPresenter = mPresenterProvider.get();
    instance.countryCodeHelper = countryCodeHelperProvider.get();
  }

  public static MembersInjector<SignupActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SignupPresenter> mPresenterProvider,
      Provider<CountryCodeHelper> countryCodeHelperProvider) {
    return new SignupActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, countryCodeHelperProvider);
  }
}
