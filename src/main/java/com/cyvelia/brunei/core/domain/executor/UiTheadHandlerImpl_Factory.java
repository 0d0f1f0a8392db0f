/*
 * Dagger factory that builds a new UiTheadHandlerImpl on each get() call, passing in whatever
 * Context its provider yields at that moment.
 */
package com.cyvelia.brunei.core.domain.executor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiTheadHandlerImpl_Factory implements Factory<UiTheadHandlerImpl> {
  private final Provider<Context> contextProvider;

  public UiTheadHandlerImpl_Factory(Provider<Context> contextProvider) {  
    // This null check is a Java assert, so it runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UiTheadHandlerImpl get() {  
    return new UiTheadHandlerImpl(contextProvider.get());
  }

  public static Factory<UiTheadHandlerImpl> create(Provider<Context> contextProvider) {  
      return new UiTheadHandlerImpl_Factory(contextProvider);
  }
}
