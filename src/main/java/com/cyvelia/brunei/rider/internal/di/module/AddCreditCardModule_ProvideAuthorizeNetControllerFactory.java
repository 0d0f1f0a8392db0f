/*
 * Wraps AddCreditCardModule.provideAuthorizeNetController as a Factory. The constructor stores the
 * module and a Context provider, and get() pulls a Context from that provider at call time, passes
 * it to the module, and checks the result for null before returning it.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.rider.domain.controller.AuthorizeNetController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AuthorizeNetController on every get() call.
 */
public final class AddCreditCardModule_ProvideAuthorizeNetControllerFactory implements Factory<AuthorizeNetController> {
  private final AddCreditCardModule module;
  private final Provider<Context> contextProvider;

  public AddCreditCardModule_ProvideAuthorizeNetControllerFactory(AddCreditCardModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizeNetController get() {
    // The Context is fetched again on each get(), so the scoping of the Context provider decides
    // which instance the controller receives.
    AuthorizeNetController provided = module.provideAuthorizeNetController(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthorizeNetController> create(AddCreditCardModule module, Provider<Context> contextProvider) {
    return new AddCreditCardModule_ProvideAuthorizeNetControllerFactory(module, contextProvider);
  }
}
