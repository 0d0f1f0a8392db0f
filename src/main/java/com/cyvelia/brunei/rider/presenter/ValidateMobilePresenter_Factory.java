/*
 * Builds ValidateMobilePresenter instances for Dagger. It keeps one provider per interactor, and
 * on each get call it pulls a MobileCodeInteractor and a ResendMobileCodeInteractor and passes
 * them, in that order, to the presenter's constructor. Each get therefore yields a new presenter,
 * and whether the interactors are shared is up to the providers. create is a static shortcut for
 * the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateMobilePresenter_Factory implements Factory<ValidateMobilePresenter> {
  private final Provider<MobileCodeInteractor> mobileCodeInteractorProvider;
  private final Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;
  
  public ValidateMobilePresenter_Factory(Provider<MobileCodeInteractor> mobileCodeInteractorProvider,
      Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails with a NullPointerException at the first get call.
    assert mobileCodeInteractorProvider != null;
    this.mobileCodeInteractorProvider = mobileCodeInteractorProvider;
    assert resendMobileCodeInteractorProvider != null;
    this.resendMobileCodeInteractorProvider = resendMobileCodeInteractorProvider;
  }

  @Override
  public ValidateMobilePresenter get() {
    return new ValidateMobilePresenter(mobileCodeInteractorProvider.get(), resendMobileCodeInteractorProvider.get());
  }

  public static Factory<ValidateMobilePresenter> create(Provider<MobileCodeInteractor> mobileCodeInteractorProvider,
      Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider) {
    return new ValidateMobilePresenter_Factory(mobileCodeInteractorProvider, resendMobileCodeInteractorProvider);
  }
}
