/*
 * Builds a PaymentPresenter by pulling six dependencies from their providers and passing them to
 * HomeModule.providePaymentPresenter. The constructor, or the static create method that wraps it,
 * captures the module and the providers once. Each later get() call resolves every provider again
 * and lets the module do the construction. A null result from the module becomes a
 * NullPointerException, so callers never receive null.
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

public final class HomeModule_ProvidePaymentPresenterFactory
  implements Factory<PaymentPresenter> {
  /**
   * The module's providePaymentPresenter method does the actual construction, and the factory
   * holds this module for its whole life.
   */
  private final HomeModule module;

  private final Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider;

  private final Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider;

  private final Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<AddCreditCardInteractor> addCreditCardInteractorProvider;

  private final Provider<GetUserInteractor> getUserInteractorProvider;

  /**
   * The asserts below run only when the JVM has assertions enabled. With them off, a null argument
   * is stored silently and fails later, as a NullPointerException inside get().
   */
  public HomeModule_ProvidePaymentPresenterFactory(HomeModule module,
      Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider,
      Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider,
      Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider) {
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
    // Java evaluates these arguments left to right, so each provider is queried once per call, in
    // this order, which must match the module method's parameter list. This class caches nothing
    // itself, so any sharing of presenter instances depends on the module method or on whatever
    // wraps this factory.
    PaymentPresenter provided =
        module.providePaymentPresenter(
            getCreditCardsInteractorProvider.get(),
            setDefaultCardInteractorProvider.get(),
            deleteCreditCardInteractorProvider.get(),
            sharedPreferenceProvider.get(),
            addCreditCardInteractorProvider.get(),
            getUserInteractorProvider.get());
    // This check enforces the non-null contract of the provides method. A module returning null
    // fails here, at the point of injection, instead of leaving a null presenter in the graph.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Works the same as calling the constructor, but returns the Factory interface type so callers
   * can hold it without naming this class.
   */
  public static Factory<PaymentPresenter> create(HomeModule module,
      Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider,
      Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider,
      Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider) {
    return new HomeModule_ProvidePaymentPresenterFactory(
        module,
        getCreditCardsInteractorProvider,
        setDefaultCardInteractorProvider,
        deleteCreditCardInteractorProvider,
        sharedPreferenceProvider,
        addCreditCardInteractorProvider,
        getUserInteractorProvider);
  }
}
