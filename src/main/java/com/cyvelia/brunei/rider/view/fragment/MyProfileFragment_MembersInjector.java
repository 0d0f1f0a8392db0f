/*
 * Fills a MyProfileFragment's injected fields. The base fragment's injector runs first, then the
 * presenter and country code helper are taken from their providers. Each injectMembers call asks
 * the providers again, so whether instances are shared depends on how the providers are scoped.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.rider.presenter.MyProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyProfilePresenter> presenterProvider;
  private final Provider<CountryCodeHelper> countryCodeHelperProvider;

  public MyProfileFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyProfilePresenter> presenterProvider,
      Provider<CountryCodeHelper> countryCodeHelperProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider surfaces
    // as an exception during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert countryCodeHelperProvider != null;
    this.countryCodeHelperProvider = countryCodeHelperProvider;
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    // A null instance fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.countryCodeHelper = countryCodeHelperProvider.get();
  }

  public static MembersInjector<MyProfileFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<MyProfilePresenter> presenterProvider,
      Provider<CountryCodeHelper> countryCodeHelperProvider) {
    return new MyProfileFragment_MembersInjector(supertypeInjector, presenterProvider, countryCodeHelperProvider);
  }
}
