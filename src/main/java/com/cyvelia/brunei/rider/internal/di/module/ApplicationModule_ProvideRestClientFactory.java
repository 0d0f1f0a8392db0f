/*
 * Builds a RestClient on demand for Dagger by passing a shared preference, an application bus and
 * a REST client configuration to ApplicationModule.provideRestClient. The module and the three
 * providers are fixed at construction. Every get() call resolves all three providers again and
 * asks the module anew, so this class caches nothing itself.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRestClientFactory implements Factory<RestClient> {
  private final ApplicationModule module;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<ApplicationBus> applicationBusProvider;

  private final Provider<RestClientConfiguration> restClientConfigurationProvider;

  public ApplicationModule_ProvideRestClientFactory(ApplicationModule module,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    // Each assert checks only when Java assertions are enabled; with them off, a null is stored
    // and surfaces later at get().
    assert module != null;
    this.module = module;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
    assert restClientConfigurationProvider != null;
    this.restClientConfigurationProvider = restClientConfigurationProvider;
  }

  @Override
  public RestClient get() {
    // Arguments are resolved left to right: preference, then bus, then configuration.
    RestClient provided = module.provideRestClient(sharedPreferenceProvider.get(), applicationBusProvider.get(), restClientConfigurationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<RestClient> create(ApplicationModule module, Provider<SharedPreference> sharedPreferenceProvider, Provider<ApplicationBus> applicationBusProvider, Provider<RestClientConfiguration> restClientConfigurationProvider) {
    return new ApplicationModule_ProvideRestClientFactory(module, sharedPreferenceProvider, applicationBusProvider, restClientConfigurationProvider);
  }
}
