/*
 * Dagger factory for AddCreditCardPresenter. It holds one Provider for each constructor argument
 * and, on every get, asks each provider for a value and passes the values to the constructor.
 * Whether two presenters share an interactor, preference store or controller therefore depends
 * only on how those providers are scoped.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.rider.domain.controller.AuthorizeNetController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardPresenter_Factory implements Factory<AddCreditCardPresenter> {
  private final Provider<AddCreditCardInteractor> addCreditCardInteractorProvider;

  private final Provider<GetUserInteractor> getUserInteractorProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<AuthorizeNetController> authorizeNetControllerProvider;

  public AddCreditCardPresenter_Factory(
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<AuthorizeNetController> authorizeNetControllerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get.
    assert addCreditCardInteractorProvider != null;
    this.addCreditCardInteractorProvider = addCreditCardInteractorProvider;
    assert getUserInteractorProvider != null;
    this.getUserInteractorProvider = getUserInteractorProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert authorizeNetControllerProvider != null;
    this.authorizeNetControllerProvider = authorizeNetControllerProvider;
  }

  @Override
  public AddCreditCardPresenter get() {
    // The arguments are passed in the constructor's order: card interactor, user interactor,
    // shared preference, controller.
    return new AddCreditCardPresenter(
        addCreditCardInteractorProvider.get(),
        getUserInteractorProvider.get(),
        sharedPreferenceProvider.get(),
        authorizeNetControllerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and returns the factory as its
   * interface type.
   */
  public static Factory<AddCreditCardPresenter> create(
      Provider<AddCreditCardInteractor> addCreditCardInteractorProvider,
      Provider<GetUserInteractor> getUserInteractorProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<AuthorizeNetController> authorizeNetControllerProvider) {
    return new AddCreditCardPresenter_Factory(
        addCreditCardInteractorProvider,
        getUserInteractorProvider,
        sharedPreferenceProvider,
        authorizeNetControllerProvider);
  }
}
