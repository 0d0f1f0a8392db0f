/*
 * Dagger Factory that builds a RideViewModel from a Context provider.
 */
package com.cyvelia.brunei.rider.view.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideViewModel_Factory implements Factory<RideViewModel> {
  private final Provider<Context> contextProvider;

  public RideViewModel_Factory(Provider<Context> contextProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the provider for a Context and returns a new RideViewModel; nothing is cached
   * here.
   */
  @Override
  public RideViewModel get() {
    return new RideViewModel(contextProvider.get());
  }

  public static Factory<RideViewModel> create(Provider<Context> contextProvider) {
    return new RideViewModel_Factory(contextProvider);
  }
}
