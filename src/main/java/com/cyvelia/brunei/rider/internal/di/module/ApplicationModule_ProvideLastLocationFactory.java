/*
 * Wraps the no-argument ApplicationModule.provideLastLocation as a Factory; each get() calls the
 * module again, caches nothing, and throws a NullPointerException instead of handing out null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.helper.location.LastLocation;

import dagger.internal.Factory;

/**
 * Builds a LastLocation on every get() call.
 */
public final class ApplicationModule_ProvideLastLocationFactory implements Factory<LastLocation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLastLocationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LastLocation get() {
    // Any reuse of one LastLocation across callers must come from the module or from a scoping
    // provider around this factory.
    LastLocation provided = module.provideLastLocation();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LastLocation> create(ApplicationModule module) {
    return new ApplicationModule_ProvideLastLocationFactory(module);
  }
}
