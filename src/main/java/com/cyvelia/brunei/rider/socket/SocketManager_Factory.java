/*
 * Creates SocketManager for dependency injection. Each get() takes a value from each of three
 * providers, passes them to the injected constructor and then runs the members injector on the new
 * object. create is a static shortcut to the constructor with the same four collaborators.
 */
package com.cyvelia.brunei.rider.socket;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketManager_Factory implements Factory<SocketManager> {
  /**
   * Applied after construction, so any field injection sees an object whose constructor has
   * already run.
   */
  private final MembersInjector<SocketManager> membersInjector;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<ApplicationBus> applicationBusProvider;

  private final Provider<RestClientConfiguration> restClientConfigurationProvider;

  public SocketManager_Factory(
      MembersInjector<SocketManager> membersInjector,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // is accepted here and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
    assert restClientConfigurationProvider != null;
    this.restClientConfigurationProvider = restClientConfigurationProvider;
  }

  @Override
  public SocketManager get() {
    // No instance is cached, so each call returns a new SocketManager built from the providers'
    // current values.
    SocketManager instance =
        new SocketManager(
            sharedPreferenceProvider.get(),
            applicationBusProvider.get(),
            restClientConfigurationProvider.get());
    // The base class and field injection run on the finished object before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SocketManager> create(
      MembersInjector<SocketManager> membersInjector,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<RestClientConfiguration> restClientConfigurationProvider) {
    return new SocketManager_Factory(
        membersInjector,
        sharedPreferenceProvider,
        applicationBusProvider,
        restClientConfigurationProvider);
  }
}
