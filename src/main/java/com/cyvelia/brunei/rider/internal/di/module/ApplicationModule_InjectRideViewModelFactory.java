/*
 * Supplies RideViewModel instances to the graph by calling ApplicationModule.injectRideViewModel
 * with a Context taken from the injected provider at each get(). This class caches nothing, so
 * whether callers share a single view model depends on how this factory is wrapped.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RideViewModel on every get() call; the singleton scope is applied by the wrapping provider.
 */
public final class ApplicationModule_InjectRideViewModelFactory implements Factory<RideViewModel> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_InjectRideViewModelFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RideViewModel get() {
    RideViewModel provided = module.injectRideViewModel(contextProvider.get());
    // A null from the module fails here, when the binding is resolved, rather than reaching the
    // HomeModule presenters that take a RideViewModel.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideViewModel> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_InjectRideViewModelFactory(module, contextProvider);
  }
}
