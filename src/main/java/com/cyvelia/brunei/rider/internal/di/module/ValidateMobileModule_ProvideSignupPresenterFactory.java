/*
 * Factory for ValidateMobilePresenter that keeps the ValidateMobileModule plus providers for the
 * two interactors the presenter needs. get() resolves the code interactor, then the resend
 * interactor, and passes both to the module method named provideSignupPresenter. No presenter is
 * cached here, and a null result stops with a NullPointerException.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.presenter.ValidateMobilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateMobileModule_ProvideSignupPresenterFactory implements Factory<ValidateMobilePresenter> {
  private final ValidateMobileModule module;

  private final Provider<MobileCodeInteractor> mobileCodeInteractorProvider;

  private final Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;

  public ValidateMobileModule_ProvideSignupPresenterFactory(
      ValidateMobileModule module,
      Provider<MobileCodeInteractor> mobileCodeInteractorProvider,
      Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider) {
    // These assertion-based null checks take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert mobileCodeInteractorProvider != null;
    this.mobileCodeInteractorProvider = mobileCodeInteractorProvider;
    assert resendMobileCodeInteractorProvider != null;
    this.resendMobileCodeInteractorProvider = resendMobileCodeInteractorProvider;
  }

  @Override
  public ValidateMobilePresenter get() {    ValidateMobilePresenter provided = module.provideSignupPresenter(mobileCodeInteractorProvider.get(), resendMobileCodeInteractorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor, returned as a Factory.
   */
  public static Factory<ValidateMobilePresenter> create(
      ValidateMobileModule module,
      Provider<MobileCodeInteractor> mobileCodeInteractorProvider,
      Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider) {
    return new ValidateMobileModule_ProvideSignupPresenterFactory(module, mobileCodeInteractorProvider, resendMobileCodeInteractorProvider);
  }
}
