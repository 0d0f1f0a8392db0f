/*
 * Dagger factory that builds a SignupPresenter, taking a SignupInteractor from the provider on
 * each get call so every presenter gets what the provider supplies; create is a static shortcut
 * for the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final Provider<SignupInteractor> signupInteractorProvider;
  
  public SignupPresenter_Factory(Provider<SignupInteractor> signupInteractorProvider) {
    assert signupInteractorProvider != null;
    this.signupInteractorProvider = signupInteractorProvider;
  }

  @Override
  public SignupPresenter get() {
    return new SignupPresenter(signupInteractorProvider.get());
  }

  public static Factory<SignupPresenter> create(Provider<SignupInteractor> signupInteractorProvider) {
    return new SignupPresenter_Factory(signupInteractorProvider);
  }
}
