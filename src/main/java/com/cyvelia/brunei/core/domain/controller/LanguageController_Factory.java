/*
 * Dagger factory that builds a new LanguageController on each get, passing it the Context the
 * provider returns at that moment.
 */
package com.cyvelia.brunei.core.domain.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageController_Factory implements Factory<LanguageController> {

    private final Provider<Context> contextProvider;

  public LanguageController_Factory(Provider<Context> contextProvider) {
    // This check runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageController get() {
    return new LanguageController(contextProvider.get());
  }

  public static Factory<LanguageController> create(Provider<Context> contextProvider) {
    return new LanguageController_Factory(contextProvider);
  }
}
