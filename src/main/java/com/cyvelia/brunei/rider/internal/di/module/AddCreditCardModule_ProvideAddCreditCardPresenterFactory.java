/*
 * Adapts AddCreditCardModule.provideAddCreditCardPresenter to Dagger's Factory interface, holding
 * the module and a Provider for each presenter dependency. On get() it asks the providers for the
 * add-card interactor, the user interactor, the shared preferences and the card controller. It
 * passes them to the module and returns the presenter. A null from the module becomes a
 * NullPointerException, and create() simply calls the constructor.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.rider.domain.controller.AuthorizeNetController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.presenter.AddCreditCardPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideAddCreditCardPresenterFactory implements Factory<AddCreditCardPresenter> {
  private final AddCreditCardModule module;
  private final Provider<AddCreditCardInteractor> addCreditCardInteractorProvider;
  private final Provider<GetUserInteractor> getUserInteractorProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;
  private final Provider<AuthorizeNetController> authorizeNetControllerProvider;

  public AddCreditCardModule_ProvideAddCreditCardPresenterFactory(AddCreditCardModule module, Provider<AddCreditCardInteractor> addCreditCardInteractorProvider, Provider<GetUserInteractor> getUserInteractorProvider, Provider<SharedPreference> sharedPreferenceProvider, Provider<AuthorizeNetController> authorizeNetControllerProvider) {  
    // These null checks rely on Java assertions, which are off unless enabled at runtime, so null
    // arguments can reach the fields unchecked.
    assert module != null;
    this.module = module;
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
    // The argument order matches the module method's parameters. The providers are asked on every
    // call, so the presenter receives shared instances when they are scoped and fresh ones when
    // they are not.
    AddCreditCardPresenter provided = module.provideAddCreditCardPresenter(addCreditCardInteractorProvider.get(), getUserInteractorProvider.get(), sharedPreferenceProvider.get(), authorizeNetControllerProvider.get());
    // Example: a module override that returns null makes this get() throw instead of handing null
    // to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddCreditCardPresenter> create(AddCreditCardModule module, Provider<AddCreditCardInteractor> addCreditCardInteractorProvider, Provider<GetUserInteractor> getUserInteractorProvider, Provider<SharedPreference> sharedPreferenceProvider, Provider<AuthorizeNetController> authorizeNetControllerProvider) {  
    return new AddCreditCardModule_ProvideAddCreditCardPresenterFactory(module, addCreditCardInteractorProvider, getUserInteractorProvider, sharedPreferenceProvider, authorizeNetControllerProvider);
  }
}
