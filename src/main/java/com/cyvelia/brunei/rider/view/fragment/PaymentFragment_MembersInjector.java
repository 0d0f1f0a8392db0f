/*
 * Fills a PaymentFragment's injected fields. BaseFragment fields go through the supertype
 * injector, then the presenter and the card controller are each taken from their own provider on
 * every injectMembers call. PaymentFragment builds its card adapter from the controller right
 * after injection, so both fields must be set by the time its initialize continues.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseFragment members, then the payment presenter and the payment method controller.
 */
public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<PaymentPresenter> presenterProvider;
  private final Provider<CreditCardController> creditCardControllerProvider;

  public PaymentFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<PaymentPresenter> presenterProvider,
      Provider<CreditCardController> creditCardControllerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert creditCardControllerProvider != null;
    this.creditCardControllerProvider = creditCardControllerProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // A null fragment is rejected before any supertype or field injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so the base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // Setting this after the presenter makes no difference to PaymentFragment, which reads neither
    // field until injection returns.
    instance.creditCardController = creditCardControllerProvider.get();
  }

  /**
   * Static factory, the same as calling the constructor.
   */
  public static MembersInjector<PaymentFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<PaymentPresenter> presenterProvider,
      Provider<CreditCardController> creditCardControllerProvider) {
    return new PaymentFragment_MembersInjector(supertypeInjector, presenterProvider, creditCardControllerProvider);
  }
}
