/*
 * Builds a LoginPresenter from a user-login interactor, a Facebook-login interactor and a
 * Google-login interactor, each taken from its provider and passed to
 * LoginModule.provideLoginPresenter. get() stores nothing between calls, so every call resolves
 * all three providers and runs the module method again.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;
  private final Provider<UserLoginInteractor> userLoginInteractorProvider;
  private final Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider;
  private final Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module,
      Provider<UserLoginInteractor> userLoginInteractorProvider,
      Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider,
      Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider) {
    // Java asserts run only when assertions are enabled. With them off, a null argument is stored
    // silently and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert userLoginInteractorProvider != null;
    this.userLoginInteractorProvider = userLoginInteractorProvider;
    assert userFacebookLoginInteractorProvider != null;
    this.userFacebookLoginInteractorProvider = userFacebookLoginInteractorProvider;
    assert userGoogleLoginInteractorProvider != null;
    this.userGoogleLoginInteractorProvider = userGoogleLoginInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates arguments left to right, so the user, Facebook and Google providers are
    // called in that order. An exception from any of them stops the build before the module method
    // runs.
    LoginPresenter provided = module.provideLoginPresenter(
        userLoginInteractorProvider.get(), userFacebookLoginInteractorProvider.get(), userGoogleLoginInteractorProvider.get());
    // A null from the module method fails here instead of reaching whoever asked for the
    // presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginPresenter> create(LoginModule module,
      Provider<UserLoginInteractor> userLoginInteractorProvider,
      Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider,
      Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(
        module, userLoginInteractorProvider, userFacebookLoginInteractorProvider, userGoogleLoginInteractorProvider);
  }
}
