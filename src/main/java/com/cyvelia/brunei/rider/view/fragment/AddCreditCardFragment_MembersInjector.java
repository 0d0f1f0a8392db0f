/*
 * Injects an AddCreditCardFragment in two passes. The BaseFragment injector sets the inherited
 * fields, then the presenter comes from its provider. create builds the injector from these two
 * collaborators, which stay the same for every fragment it handles.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.AddCreditCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddCreditCardFragment's presenter after the BaseFragment fields.
 */
public final class AddCreditCardFragment_MembersInjector implements MembersInjector<AddCreditCardFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AddCreditCardPresenter> presenterProvider;

  public AddCreditCardFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AddCreditCardPresenter> presenterProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null collaborator fails at
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddCreditCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields such as the application bus are set before the presenter, so both are in place
    // when injection returns.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddCreditCardFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AddCreditCardPresenter> presenterProvider) {
    return new AddCreditCardFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
