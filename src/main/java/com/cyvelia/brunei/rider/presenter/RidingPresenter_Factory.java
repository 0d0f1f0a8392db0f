/*
 * Builds RidingPresenter objects for Dagger from a single RideHandler provider. Each get()
 * resolves the provider and returns a new presenter, and create() only wraps the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.Handler.RideHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RidingPresenter_Factory implements Factory<RidingPresenter> {
  private final Provider<RideHandler> rideHandlerProvider;

  public RidingPresenter_Factory(Provider<RideHandler> rideHandlerProvider) {  
    // Evaluated only when Java assertions are enabled.
    assert rideHandlerProvider != null;
    this.rideHandlerProvider = rideHandlerProvider;
  }

  @Override
  public RidingPresenter get() {    return new RidingPresenter(
        rideHandlerProvider.get());  }

  public static Factory<RidingPresenter> create(Provider<RideHandler> rideHandlerProvider) {  
    return new RidingPresenter_Factory(
        rideHandlerProvider);  }
}
