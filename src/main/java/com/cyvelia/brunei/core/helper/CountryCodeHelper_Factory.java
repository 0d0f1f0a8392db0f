/*
 * Supplies CountryCodeHelper instances for dependency injection: each get() builds a new helper
 * from whatever Context the provider returns at that moment, so no instance is cached here.
 */
package com.cyvelia.brunei.core.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCodeHelper_Factory implements Factory<CountryCodeHelper> {
  private final Provider<Context> contextProvider;

  public CountryCodeHelper_Factory(Provider<Context> contextProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later, on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryCodeHelper get() {  
    return new CountryCodeHelper(contextProvider.get());
  }

  public static Factory<CountryCodeHelper> create(Provider<Context> contextProvider) {  
    return new CountryCodeHelper_Factory(contextProvider);
  }
}
