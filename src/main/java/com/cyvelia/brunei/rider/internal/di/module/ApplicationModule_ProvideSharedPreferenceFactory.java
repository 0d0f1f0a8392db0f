/*
 * Wraps ApplicationModule.provideSharedPreference as a Factory: get() resolves the Context
 * provider, passes the Context to the module, and returns the SharedPreference after rejecting
 * null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SharedPreference on every get() call.
 */
public final class ApplicationModule_ProvideSharedPreferenceFactory implements Factory<SharedPreference> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferenceFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreference get() {
    // Several HomeModule bindings take a SharedPreference, including the navigation drawer,
    // location, destination, offers and payment presenters. This factory keeps no instance, so
    // whether they share one depends on scoping outside this class.
    SharedPreference provided = module.provideSharedPreference(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreference> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }
}
