/*
 * Exposes ActivityModule.provideRidesMapper as a provider; with no caching here, a caller that
 * wants one shared mapper must wrap it in a scoped provider.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import dagger.internal.Factory;

/**
 * Builds a RidesMapper from ActivityModule on every get() call.
 */
public final class ActivityModule_ProvideRidesMapperFactory implements Factory<RidesMapper> {
  private final ActivityModule module;

  public ActivityModule_ProvideRidesMapperFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RidesMapper get() {
    RidesMapper provided = module.provideRidesMapper();
    // A null from the module fails here with a NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<RidesMapper> create(ActivityModule module) {
    return new ActivityModule_ProvideRidesMapperFactory(module);
  }
}
