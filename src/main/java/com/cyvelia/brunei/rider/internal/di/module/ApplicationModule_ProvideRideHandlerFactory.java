/*
 * Wraps the no-argument ApplicationModule.provideRideHandler as a Factory; every get() calls the
 * module again, caches nothing, and turns a null result into a NullPointerException.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.Handler.RideHandler;

import dagger.internal.Factory;

/**
 * Builds a RideHandler on every get() call.
 */
public final class ApplicationModule_ProvideRideHandlerFactory implements Factory<RideHandler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRideHandlerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RideHandler get() {
    // This method keeps no reference, so whether callers share one RideHandler is decided by the
    // module or by a scoping wrapper.
    RideHandler provided = module.provideRideHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideHandler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRideHandlerFactory(module);
  }
}
