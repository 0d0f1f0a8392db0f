/*
 * Factory that produces a SignupPresenter on every get(). It asks its interactor provider for a
 * value and passes it to SignupModule's presenter method, and it caches nothing.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.presenter.SignupPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupModule_ProvideSignupPresenterFactory implements Factory<SignupPresenter> {
  private final SignupModule module;

  private final Provider<SignupInteractor> signupInteractorProvider;

  public SignupModule_ProvideSignupPresenterFactory(
      SignupModule module,
      Provider<SignupInteractor> signupInteractorProvider) {
    assert module != null;
    this.module = module;
    assert signupInteractorProvider != null;
    this.signupInteractorProvider = signupInteractorProvider;
  }

  @Override
  public SignupPresenter get() {    SignupPresenter provided = module.provideSignupPresenter(signupInteractorProvider.get());
    // The module method is not @Nullable, so a null presenter fails fast with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience creator that matches the constructor's two arguments.
   */
  public static Factory<SignupPresenter> create(
      SignupModule module,
      Provider<SignupInteractor> signupInteractorProvider) {
    return new SignupModule_ProvideSignupPresenterFactory(module, signupInteractorProvider);
  }
}
