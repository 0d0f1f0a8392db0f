/*
 * Produces a SocketServiceManager for Dagger by handing an Android Context and the application bus
 * to ApplicationModule.provideSocketServiceManager. The module and both providers are fixed at
 * construction. Each get() resolves the context and then the bus afresh before calling the module.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSocketServiceManagerFactory implements Factory<SocketServiceManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApplicationBus> applicationBusProvider;

  public ApplicationModule_ProvideSocketServiceManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<ApplicationBus> applicationBusProvider) {
    // Checked only when Java assertions are enabled; otherwise a null reaches get() unnoticed.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
  }

  @Override
  public SocketServiceManager get() {
    SocketServiceManager provided = module.provideSocketServiceManager(contextProvider.get(), applicationBusProvider.get());
    // The module must not return null; such a result becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<SocketServiceManager> create(ApplicationModule module, Provider<Context> contextProvider, Provider<ApplicationBus> applicationBusProvider) {
    return new ApplicationModule_ProvideSocketServiceManagerFactory(module, contextProvider, applicationBusProvider);
  }
}
