/*
 * Injects a MyPaymentFragment. The BaseFragment injector fills the inherited fields, then the
 * presenter field gets a value from its provider. The static create method builds the injector
 * that holds both for reuse across fragments.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.MyPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyPaymentFragment's presenter after the BaseFragment fields.
 */
public final class MyPaymentFragment_MembersInjector implements MembersInjector<MyPaymentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MyPaymentPresenter> presenterProvider;

  public MyPaymentFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyPaymentPresenter> presenterProvider) {
    // With assertions disabled these checks do nothing, and a null collaborator fails only when a
    // fragment is injected.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyPaymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base pass must come first so the application bus is in place alongside the presenter.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyPaymentFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MyPaymentPresenter> presenterProvider) {
    return new MyPaymentFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
