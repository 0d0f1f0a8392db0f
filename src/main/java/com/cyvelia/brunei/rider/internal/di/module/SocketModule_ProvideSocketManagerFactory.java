/*
 * Factory for SocketManager that holds the SocketModule and providers for its three arguments.
 * Each get() resolves all three, calls provideSocketManager and returns the result after checking
 * that it is not null. Calling get() twice builds two managers, because no instance is kept.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.socket.SocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final SocketModule module;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<ApplicationBus> applicationBusProvider;

  private final Provider<RestClientConfiguration> restClientConfigurationProvider;

  public SocketModule_ProvideSocketManagerFactory(
      SocketModule module,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    // These null checks are assertions and are active only when assertions are enabled. Otherwise
    // a null provider is accepted here and fails when get() runs.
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
  public SocketManager get() {    SocketManager provided = module.provideSocketManager(sharedPreferenceProvider.get(), applicationBusProvider.get(), restClientConfigurationProvider.get());
    // A null from the non-@Nullable module method becomes a NullPointerException rather than a
    // null injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as the constructor.
   */
  public static Factory<SocketManager> create(
      SocketModule module,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    return new SocketModule_ProvideSocketManagerFactory(module, sharedPreferenceProvider, applicationBusProvider, restClientConfigurationProvider);
  }
}
