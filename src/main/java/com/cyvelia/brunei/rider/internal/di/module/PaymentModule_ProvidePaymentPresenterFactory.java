/*
 * Builds a PaymentPresenter from six dependencies, each pulled from its own provider and passed to
 * PaymentModule.providePaymentPresenter: the get-cards, set-default, delete-card and add-card
 * interactors, the SharedPreference and the GetUserInteractor. The providers are fixed when the
 * factory is built and are used only in get(). Nothing here caches the presenter, so each get()
 * resolves all six providers and runs the module method once more. Whether those providers return
 * shared or new objects depends on how they were created, not on this class.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final PaymentModule module;
  private final Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider;
  private final Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider;
  private final Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;
  private final Provider<AddCreditCardInteractor> addCreditCardInteractorProvider;
  private final Provider<GetUserInteractor> getUserInteractorProvider;

  public PaymentModule_ProvidePaymentPresenterFactory(PaymentModule module,
      Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider,
      Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider,
      Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider) {
    // With assertions off these checks do nothing, and a null provider is caught only when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert getCreditCardsInteractorProvider != null;
    this.getCreditCardsInteractorProvider = getCreditCardsInteractorProvider;
    assert setDefaultCardInteractorProvider != null;
    this.setDefaultCardInteractorProvider = setDefaultCardInteractorProvider;
    assert deleteCreditCardInteractorProvider != null;
    this.deleteCreditCardInteractorProvider = deleteCreditCardInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert addCreditCardInteractorProvider != null;
    this.addCreditCardInteractorProvider = addCreditCardInteractorProvider;
    assert getUserInteractorProvider != null;
    this.getUserInteractorProvider = getUserInteractorProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in constructor order. If
    // one throws, the providers after it are not called and no presenter is built.
    PaymentPresenter provided =
        module.providePaymentPresenter(getCreditCardsInteractorProvider.get(),
            setDefaultCardInteractorProvider.get(), deleteCreditCardInteractorProvider.get(),
            sharedPreferenceProvider.get(), addCreditCardInteractorProvider.get(), getUserInteractorProvider.get());
    // Turns a null from the module method into an immediate NullPointerException instead of
    // passing null on to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The argument order must match the constructor, which receives them unchanged.
   */
  public static Factory<PaymentPresenter> create(PaymentModule module,
      Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider,
      Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider,
      Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider) {
    return new PaymentModule_ProvidePaymentPresenterFactory(module,
        getCreditCardsInteractorProvider, setDefaultCardInteractorProvider,
        deleteCreditCardInteractorProvider, sharedPreferenceProvider, addCreditCardInteractorProvider, getUserInteractorProvider);
  }
}
