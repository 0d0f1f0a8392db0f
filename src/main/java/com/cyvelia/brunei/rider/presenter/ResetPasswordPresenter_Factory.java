/*
 * Supplies ResetPasswordPresenter objects: each get() resolves the single stored Provider and
 * builds a new presenter, and create() wraps the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  /**
   * The assert rejects a null Provider only when assertions are enabled.
   */
  public ResetPasswordPresenter_Factory(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {  assert resetPasswordInteractorProvider != null;     this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;  }

  @Override
  public ResetPasswordPresenter get() {    return new ResetPasswordPresenter(resetPasswordInteractorProvider.get());  }

  public static Factory<ResetPasswordPresenter> create(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {    return new ResetPasswordPresenter_Factory(resetPasswordInteractorProvider);  }
}
