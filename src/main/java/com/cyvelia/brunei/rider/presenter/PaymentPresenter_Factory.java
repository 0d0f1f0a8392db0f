/*
 * Builds PaymentPresenter objects for dependency injection: the six Providers are stored once in
 * final fields, and each get() call asks every Provider for an instance and passes them to the
 * presenter's constructor. create() is a static shortcut for the constructor that returns the
 * Factory interface. Because get() resolves the Providers again on every call, whether two
 * presenters share an interactor or preference object depends only on how those Providers are
 * scoped.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider;
  private final Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider;
  private final Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;
  private final Provider<AddCreditCardInteractor> addCreditCardInteractorProvider;
  private final Provider<GetUserInteractor> getUserInteractorProvider;

  /**
   * The asserts reject a null Provider only when Java assertions are enabled; without them a null
   * is stored and fails with a NullPointerException on the first get() call.
   */
  public PaymentPresenter_Factory(
      Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider, 
      Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider, 
      Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider, 
      Provider<SharedPreference> sharedPreferenceProvider, 
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider, 
      Provider<GetUserInteractor> getUserInteractorProvider) {  assert getCreditCardsInteractorProvider != null;     this.getCreditCardsInteractorProvider = getCreditCardsInteractorProvider;    assert setDefaultCardInteractorProvider != null;     this.setDefaultCardInteractorProvider = setDefaultCardInteractorProvider;    assert deleteCreditCardInteractorProvider != null;     this.deleteCreditCardInteractorProvider = deleteCreditCardInteractorProvider;    assert sharedPreferenceProvider != null;     this.sharedPreferenceProvider = sharedPreferenceProvider;    assert addCreditCardInteractorProvider != null;     this.addCreditCardInteractorProvider = addCreditCardInteractorProvider;    assert getUserInteractorProvider != null;     this.getUserInteractorProvider = getUserInteractorProvider;  }

  /**
   * Each call returns a distinct presenter. The arguments follow the constructor's parameter
   * order, so the SharedPreference Provider comes fourth, between the delete and add interactors,
   * and not last.
   */
  @Override
  public PaymentPresenter get() {    return new PaymentPresenter(getCreditCardsInteractorProvider.get(), setDefaultCardInteractorProvider.get(), deleteCreditCardInteractorProvider.get(), sharedPreferenceProvider.get(), addCreditCardInteractorProvider.get(), getUserInteractorProvider.get());  }

  /**
   * This is the same as calling the constructor. Returning the Factory type keeps callers
   * independent of this concrete class.
   */
  public static Factory<PaymentPresenter> create(
      Provider<GetCreditCardsInteractor> getCreditCardsInteractorProvider, 
      Provider<SetDefaultCardInteractor> setDefaultCardInteractorProvider, 
      Provider<DeleteCreditCardInteractor> deleteCreditCardInteractorProvider, 
      Provider<SharedPreference> sharedPreferenceProvider, 
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider, 
      Provider<GetUserInteractor> getUserInteractorProvider) {    return new PaymentPresenter_Factory(getCreditCardsInteractorProvider, setDefaultCardInteractorProvider, deleteCreditCardInteractorProvider, sharedPreferenceProvider, addCreditCardInteractorProvider, getUserInteractorProvider);  }
}
