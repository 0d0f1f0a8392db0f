/*
 * Sets the presenter of a RideHistoryFragment for Dagger. injectMembers passes the fragment to the
 * BaseFragment injector first, so inherited fields are set, and then assigns a presenter from the
 * provider. Both collaborators are fixed at construction, through the constructor or create, and
 * reused on every injection.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RideHistoryFragment's presenter after the BaseFragment fields.
 */
public final class RideHistoryFragment_MembersInjector implements MembersInjector<RideHistoryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RideHistoryPresenter> presenterProvider;

  public RideHistoryFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideHistoryPresenter> presenterProvider) {
    // These asserts are skipped unless assertions are enabled; a null argument would then fail
    // only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideHistoryFragment instance) {
    // Rejects a null fragment before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseFragment fields are filled before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    // provider.get runs on every injection, so a second call may store a different presenter
    // unless the binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RideHistoryFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideHistoryPresenter> presenterProvider) {
    return new RideHistoryFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
