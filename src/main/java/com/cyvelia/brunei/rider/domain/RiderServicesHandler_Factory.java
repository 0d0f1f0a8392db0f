/*
 * Dagger factory for RiderServicesHandler: it keeps the two providers given to create and asks
 * each for a value on every get(), so whether handlers share a client and preference store depends
 * on those providers' scopes.
 */
package com.cyvelia.brunei.rider.domain;

import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RiderServicesHandler on every get() call.
 */
public final class RiderServicesHandler_Factory implements Factory<RiderServicesHandler> {
  private final Provider<RestClient> restClientProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public RiderServicesHandler_Factory(Provider<RestClient> restClientProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RiderServicesHandler get() {
    return new RiderServicesHandler(restClientProvider.get(), sharedPreferenceProvider.get());
  }

  public static Factory<RiderServicesHandler> create(Provider<RestClient> restClientProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    return new RiderServicesHandler_Factory(restClientProvider, sharedPreferenceProvider);
  }
}
