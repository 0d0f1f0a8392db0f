/*
 * Wraps ApplicationModule.provideCountryCodeHelper as a Factory: get() takes a Context from the
 * stored provider, passes it to the module, and returns the helper after a null check.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.helper.CountryCodeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CountryCodeHelper on every get() call.
 */
public final class ApplicationModule_ProvideCountryCodeHelperFactory implements Factory<CountryCodeHelper> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCountryCodeHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryCodeHelper get() {
    // The Context is resolved when get() is called, not at construction, so this factory can be
    // built before a Context is available.
    CountryCodeHelper provided = module.provideCountryCodeHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CountryCodeHelper> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCountryCodeHelperFactory(module, contextProvider);
  }
}
