/*
 * Builds a new AuthorizeNetController on every get call, passing the Context that the injected
 * provider returns at that moment; create is a static shortcut to the constructor.
 */
package com.cyvelia.brunei.rider.domain.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizeNetController_Factory implements Factory<AuthorizeNetController> {
  private final Provider<Context> contextProvider;

  public AuthorizeNetController_Factory(Provider<Context> contextProvider) {  
    // This null check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizeNetController get() {  
    return new AuthorizeNetController(
        contextProvider.get()
    );
  }

  public static Factory<AuthorizeNetController> create(Provider<Context> contextProvider) {  
    return new AuthorizeNetController_Factory(contextProvider);
  }
}
