/*
 * Injects CancelDialog by first applying BaseDialogFragment's injector and then setting
 * cancelPresenter from its provider.
 */
package com.cyvelia.brunei.rider.view.dialog;

import com.cyvelia.brunei.rider.presenter.CancelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelDialog_MembersInjector implements MembersInjector<CancelDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<CancelPresenter> cancelPresenterProvider;

  public CancelDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<CancelPresenter> cancelPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null is stored and
    // fails later, when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert cancelPresenterProvider != null;
    this.cancelPresenterProvider = cancelPresenterProvider;
  }

  @Override
  public void injectMembers(CancelDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the base fragment's fields are in place before the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.cancelPresenter = cancelPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CancelDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<CancelPresenter> cancelPresenterProvider) {
    return new CancelDialog_MembersInjector(supertypeInjector, cancelPresenterProvider);
  }
}
