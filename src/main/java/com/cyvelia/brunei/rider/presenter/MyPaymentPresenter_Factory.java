/*
 * Supplies MyPaymentPresenter instances for Dagger. get builds one from the provided
 * GetTransactionsInteractor and then runs the members injector on it, so any injected fields or
 * methods are filled after construction rather than passed to the constructor. create is a static
 * shortcut to the constructor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetTransactionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPaymentPresenter_Factory implements Factory<MyPaymentPresenter> {
  private final MembersInjector<MyPaymentPresenter> membersInjector;

  private final Provider<GetTransactionsInteractor> getTransactionsInteractorProvider;

  public MyPaymentPresenter_Factory(
      MembersInjector<MyPaymentPresenter> membersInjector,
      Provider<GetTransactionsInteractor> getTransactionsInteractorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getTransactionsInteractorProvider != null;
    this.getTransactionsInteractorProvider = getTransactionsInteractorProvider;
  }

  @Override
  public MyPaymentPresenter get() {
    MyPaymentPresenter instance =
        new MyPaymentPresenter(getTransactionsInteractorProvider.get());
    // Member injection has to follow construction because it needs the finished instance, and the
    // presenter is returned only after this step.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyPaymentPresenter> create(
      MembersInjector<MyPaymentPresenter> membersInjector,
      Provider<GetTransactionsInteractor> getTransactionsInteractorProvider) {
    return new MyPaymentPresenter_Factory(membersInjector, getTransactionsInteractorProvider);
  }
}
