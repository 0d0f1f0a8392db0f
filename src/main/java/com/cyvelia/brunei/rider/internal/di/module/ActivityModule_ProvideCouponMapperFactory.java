/*
 * Exposes ActivityModule.provideCouponMapper as a provider; this class does no caching, so a
 * caller that wants one shared mapper must scope it.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.rest.mapper.CouponMapper;

import dagger.internal.Factory;

/**
 * Builds a CouponMapper from ActivityModule on every get() call.
 */
public final class ActivityModule_ProvideCouponMapperFactory implements Factory<CouponMapper> {
  private final ActivityModule module;

  public ActivityModule_ProvideCouponMapperFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponMapper get() {
    CouponMapper provided = module.provideCouponMapper();
    // A null from the module fails here with a NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<CouponMapper> create(ActivityModule module) {
    return new ActivityModule_ProvideCouponMapperFactory(module);
  }
}
