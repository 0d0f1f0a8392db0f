/*
 * Builds a LoginPresenter for Dagger by pulling one interactor from each of three providers on
 * every get call. The providers are fixed at construction, and create is a static shortcut to the
 * constructor that returns the instance typed as the Factory interface. No instance is cached, so
 * each get call yields a new presenter.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UserLoginInteractor> mUserLoginInteractorProvider;
  private final Provider<UserFacebookLoginInteractor> mUserFacebookLoginInteractorProvider;
  private final Provider<UserGoogleLoginInteractor> mUserGoogleLoginInteractorProvider;

  /**
   * Each assert rejects a null provider only when the JVM runs with assertions enabled; otherwise
   * the null is stored and get throws a NullPointerException when it reaches it.
   */
  public LoginPresenter_Factory(
      Provider<UserLoginInteractor> mUserLoginInteractorProvider,
      Provider<UserFacebookLoginInteractor> mUserFacebookLoginInteractorProvider,
      Provider<UserGoogleLoginInteractor> mUserGoogleLoginInteractorProvider) {
    assert mUserLoginInteractorProvider != null;
    this.mUserLoginInteractorProvider = mUserLoginInteractorProvider;
    assert mUserFacebookLoginInteractorProvider != null;
    this.mUserFacebookLoginInteractorProvider = mUserFacebookLoginInteractorProvider;
    assert mUserGoogleLoginInteractorProvider != null;
    this.mUserGoogleLoginInteractorProvider = mUserGoogleLoginInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    // The interactors are fetched in constructor order: plain login, Facebook, then Google.
    // Whether a provider hands back a shared or a fresh interactor depends on its own binding.
    return new LoginPresenter(
        mUserLoginInteractorProvider.get(),
        mUserFacebookLoginInteractorProvider.get(),
        mUserGoogleLoginInteractorProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<UserLoginInteractor> mUserLoginInteractorProvider,
      Provider<UserFacebookLoginInteractor> mUserFacebookLoginInteractorProvider,
      Provider<UserGoogleLoginInteractor> mUserGoogleLoginInteractorProvider) {
    return new LoginPresenter_Factory(
        mUserLoginInteractorProvider,
        mUserFacebookLoginInteractorProvider,
        mUserGoogleLoginInteractorProvider);
  }
}
