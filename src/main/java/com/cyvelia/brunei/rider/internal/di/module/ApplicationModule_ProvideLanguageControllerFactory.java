/*
 * Wraps ApplicationModule.provideLanguageController as a Factory, resolving a Context from the
 * stored provider on each get() and passing it to the module.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.domain.controller.LanguageController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LanguageController on every get() call.
 */
public final class ApplicationModule_ProvideLanguageControllerFactory implements Factory<LanguageController> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both arguments are required. The asserts catch a null only when assertions are enabled;
   * otherwise the failure moves to the first get().
   */
  public ApplicationModule_ProvideLanguageControllerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageController get() {
    LanguageController provided = module.provideLanguageController(contextProvider.get());
    // Rejecting null here keeps the binding non-nullable, so dependents never receive a null
    // LanguageController.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LanguageController> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLanguageControllerFactory(module, contextProvider);
  }
}
