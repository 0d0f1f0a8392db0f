/*
 * Supplies CreditCardController instances for dependency injection. Each get call asks the
 * provider for a SharedPreference and passes it to a fresh controller, and create wraps a provider
 * in a new factory.
 */
package com.cyvelia.brunei.rider.domain.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardController_Factory implements Factory<CreditCardController> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public CreditCardController_Factory(Provider<SharedPreference> sharedPreferenceProvider) {  
    // Assertion checks run only when they are enabled at runtime.
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public CreditCardController get() {  
    return new CreditCardController(
        sharedPreferenceProvider.get()
    );
  }

  public static Factory<CreditCardController> create(Provider<SharedPreference> sharedPreferenceProvider) {  
    return new CreditCardController_Factory(sharedPreferenceProvider);
  }
}
