/*
 * Produces a RiderServicesHandler for Dagger from a RestClient and a shared preference by calling
 * ApplicationModule.provideRiderServicesHandler. Each get() resolves both providers again, client
 * first, and passes them to the module, keeping no handler between calls.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRiderServicesHandlerFactory implements Factory<RiderServicesHandler> {
  private final ApplicationModule module;

  private final Provider<RestClient> restClientProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public ApplicationModule_ProvideRiderServicesHandlerFactory(ApplicationModule module,
      Provider<RestClient> restClientProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    // These asserts run only with Java assertions enabled, so null arguments are otherwise
    // accepted here and fail at get().
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public RiderServicesHandler get() {
    RiderServicesHandler provided = module.provideRiderServicesHandler(restClientProvider.get(), sharedPreferenceProvider.get());
    // Null is refused with a NullPointerException, so callers can rely on a non-null handler.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the same factory as the constructor, returned as a Factory.
   */
  public static Factory<RiderServicesHandler> create(ApplicationModule module, Provider<RestClient> restClientProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    return new ApplicationModule_ProvideRiderServicesHandlerFactory(module, restClientProvider, sharedPreferenceProvider);
  }
}
