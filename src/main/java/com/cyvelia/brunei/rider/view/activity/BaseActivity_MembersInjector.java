/*
 * Dagger members injector for the rider BaseActivity. injectMembers rejects null and runs the core
 * BaseActivity's injector, then assigns the bus, shared preferences and REST configuration from
 * their providers. Each call asks every provider again, so whether instances are shared depends on
 * their scoping.
 */
package com.cyvelia.brunei.rider.view.activity;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the rider BaseActivity's fields after the core BaseActivity's.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<com.cyvelia.brunei.core.view.activity.BaseActivity> supertypeInjector;
  private final Provider<ApplicationBus> applicationBusProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;
  private final Provider<RestClientConfiguration> restClientConfigurationProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<com.cyvelia.brunei.core.view.activity.BaseActivity> supertypeInjector,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    // These asserts are skipped unless JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert restClientConfigurationProvider != null;
    this.restClientConfigurationProvider = restClientConfigurationProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // An explicit check, so a null target fails with a clear message even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first: the core class's fields are set before this subclass's.
    supertypeInjector.injectMembers(instance);
    // Direct writes to protected fields work because this class shares the activity's package.
    instance.applicationBus = applicationBusProvider.get();
    instance.sharedPreference = sharedPreferenceProvider.get();
    instance.restClientConfiguration = restClientConfigurationProvider.get();
  }

  /**
   * Static factory used by the component code in place of the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      MembersInjector<com.cyvelia.brunei.core.view.activity.BaseActivity> supertypeInjector,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector, applicationBusProvider, sharedPreferenceProvider, restClientConfigurationProvider);
  }
}
