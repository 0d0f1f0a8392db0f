/*
 * Connects HomeModule's provideMyPaymentPresenter to Dagger's Factory interface. Each get() takes
 * one transactions interactor from the stored provider, passes it to the module and returns the
 * presenter only if it is not null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetTransactionsInteractor;
import com.cyvelia.brunei.rider.presenter.MyPaymentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MyPaymentPresenter from HomeModule on every get() call.
 */
public final class HomeModule_ProvideMyPaymentPresenterFactory implements Factory<MyPaymentPresenter> {
  private final HomeModule module;
  private final Provider<GetTransactionsInteractor> getTransactionsInteractorProvider;

  /**
   * The asserts check for null only when assertions are enabled. Otherwise a null module or
   * provider causes a NullPointerException on the first get().
   */
  public HomeModule_ProvideMyPaymentPresenterFactory(HomeModule module, Provider<GetTransactionsInteractor> getTransactionsInteractorProvider) {
    assert module != null;
    this.module = module;
    assert getTransactionsInteractorProvider != null;
    this.getTransactionsInteractorProvider = getTransactionsInteractorProvider;
  }

  @Override
  public MyPaymentPresenter get() {
    // Every call asks the provider again, so the presenter receives whatever instance that
    // provider's scope yields.
    MyPaymentPresenter provided = module.provideMyPaymentPresenter(getTransactionsInteractorProvider.get());
    // A null from the module stops here rather than reaching the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyPaymentPresenter> create(HomeModule module, Provider<GetTransactionsInteractor> getTransactionsInteractorProvider) {
    return new HomeModule_ProvideMyPaymentPresenterFactory(module, getTransactionsInteractorProvider);
  }
}
