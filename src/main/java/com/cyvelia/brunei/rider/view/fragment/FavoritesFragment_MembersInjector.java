/*
 * Gives a FavoritesFragment its dependencies. The inherited BaseFragment fields are injected
 * first, and then its presenter is taken from the provider. The injector built by create keeps
 * both collaborators for every fragment it fills.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.FavoritesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FavoritesFragment's presenter after the BaseFragment fields.
 */
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<FavoritesPresenter> presenterProvider;

  public FavoritesFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FavoritesPresenter> presenterProvider) {
    // Checked only when Java assertions are on; a null otherwise surfaces as a
    // NullPointerException during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base pass sets the application bus that BaseFragment registers on resume.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FavoritesFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
