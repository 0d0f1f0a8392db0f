/*
 * Exposes ActivityModule.provideReasonMapper as a provider; no caching happens here, so sharing
 * one mapper is up to a wrapping scoped provider.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.rest.mapper.ReasonMapper;

import dagger.internal.Factory;

/**
 * Builds a ReasonMapper from ActivityModule on every get() call.
 */
public final class ActivityModule_ProvideReasonMapperFactory implements Factory<ReasonMapper> {
  private final ActivityModule module;

  public ActivityModule_ProvideReasonMapperFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReasonMapper get() {
    ReasonMapper provided = module.provideReasonMapper();
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<ReasonMapper> create(ActivityModule module) {
    return new ActivityModule_ProvideReasonMapperFactory(module);
  }
}
