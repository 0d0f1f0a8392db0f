/*
 * Wraps ApplicationModule.provideUiThreadHandler as a Factory. The Context provider is held from
 * construction and resolved on each get(), and the module's result is returned only when it is not
 * null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UiThreadHandler on every get() call.
 */
public final class ApplicationModule_ProvideUiThreadHandlerFactory implements Factory<UiThreadHandler> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUiThreadHandlerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UiThreadHandler get() {
    // No instance is cached here; each call goes back to the module with whatever Context the
    // provider returns at that moment.
    UiThreadHandler provided = module.provideUiThreadHandler(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UiThreadHandler> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUiThreadHandlerFactory(module, contextProvider);
  }
}
