/*
 * Fills a SurgeAreaDialog's injectable state. injectMembers first runs the BaseDialogFragment
 * injector, which sets the inherited members, and then assigns surgeAreaPresenter from its
 * provider. The provider is asked again on every injection, so whether dialogs share one presenter
 * depends on how that provider is bound.
 */
package com.cyvelia.brunei.rider.view.dialog;

import com.cyvelia.brunei.rider.presenter.SurgeAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurgeAreaDialog_MembersInjector implements MembersInjector<SurgeAreaDialog> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<SurgeAreaPresenter> surgeAreaPresenterProvider;

  public SurgeAreaDialog_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<SurgeAreaPresenter> surgeAreaPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument shows
    // up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert surgeAreaPresenterProvider != null;
    this.surgeAreaPresenterProvider = surgeAreaPresenterProvider;
  }

  @Override
  public void injectMembers(SurgeAreaDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.surgeAreaPresenter = surgeAreaPresenterProvider.get();
  }

  public static MembersInjector<SurgeAreaDialog> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<SurgeAreaPresenter> surgeAreaPresenterProvider) {
    return new SurgeAreaDialog_MembersInjector(supertypeInjector, surgeAreaPresenterProvider);
  }
}
