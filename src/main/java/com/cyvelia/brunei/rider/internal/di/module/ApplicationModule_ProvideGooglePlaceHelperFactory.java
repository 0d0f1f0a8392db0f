/*
 * Wraps ApplicationModule.provideGooglePlaceHelper as a Factory. A Context provider is stored at
 * construction, and get() resolves it, passes the Context to the module, and returns the helper,
 * throwing a NullPointerException if the module returned null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.helper.GooglePlaceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GooglePlaceHelper on every get() call.
 */
public final class ApplicationModule_ProvideGooglePlaceHelperFactory implements Factory<GooglePlaceHelper> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGooglePlaceHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GooglePlaceHelper get() {
    // Nothing is cached here, so each get() builds its result through the module again.
    GooglePlaceHelper provided = module.provideGooglePlaceHelper(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GooglePlaceHelper> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGooglePlaceHelperFactory(module, contextProvider);
  }
}
