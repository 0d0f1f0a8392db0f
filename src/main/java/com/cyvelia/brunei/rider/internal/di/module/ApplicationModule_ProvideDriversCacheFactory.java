/*
 * Wraps ApplicationModule.provideDriversCache, which takes no arguments, as a Factory; every get()
 * calls the module again and caches nothing, so whether callers share one cache is decided by the
 * module or by a scoping wrapper.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.cache.DriversCache;

import dagger.internal.Factory;

/**
 * Builds a DriversCache on every get() call.
 */
public final class ApplicationModule_ProvideDriversCacheFactory implements Factory<DriversCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDriversCacheFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DriversCache get() {
    DriversCache provided = module.provideDriversCache();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DriversCache> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDriversCacheFactory(module);
  }
}
