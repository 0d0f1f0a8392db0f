/*
 * Creates SocketServiceManager for dependency injection. get() takes a Context and an
 * ApplicationBus from their providers, calls the injected constructor, then runs the members
 * injector on the result. create wraps the constructor for callers that already hold the three
 * collaborators.
 */
package com.cyvelia.brunei.rider.socket;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketServiceManager_Factory
    implements Factory<SocketServiceManager> {
  private final MembersInjector<SocketServiceManager> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationBus> applicationBusProvider;

  public SocketServiceManager_Factory(
      MembersInjector<SocketServiceManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApplicationBus> applicationBusProvider) {
    // These asserts are checked only when assertions are enabled; with assertions off, a null
    // provider fails later at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
  }

  @Override
  public SocketServiceManager get() {
    // Nothing is cached here, so each call makes a new manager with its own ride and user fields.
    SocketServiceManager instance =
        new SocketServiceManager(contextProvider.get(), applicationBusProvider.get());
    // Runs after the constructor has set the context and bus.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SocketServiceManager> create(
      MembersInjector<SocketServiceManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<ApplicationBus> applicationBusProvider) {
    return new SocketServiceManager_Factory(
        membersInjector, contextProvider, applicationBusProvider);
  }
}
