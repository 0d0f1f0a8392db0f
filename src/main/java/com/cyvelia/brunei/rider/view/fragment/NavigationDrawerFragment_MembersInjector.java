/*
 * Fills a NavigationDrawerFragment's injected fields. The supertype injector sets the
 * BaseDrawerFragment fields first, then the presenter field is set from its provider, with one get
 * per injectMembers call.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.NavigationDrawerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseDrawerFragment members, then the drawer presenter.
 */
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final MembersInjector<BaseDrawerFragment> supertypeInjector;
  private final Provider<NavigationDrawerPresenter> presenterProvider;

  public NavigationDrawerFragment_MembersInjector(MembersInjector<BaseDrawerFragment> supertypeInjector,
      Provider<NavigationDrawerPresenter> presenterProvider) {
    // These asserts check only when the runtime has assertions enabled; otherwise a null provider
    // shows up later, as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    if (instance == null) {
      // A null fragment fails at once, before either injector touches it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so the base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<NavigationDrawerFragment> create(MembersInjector<BaseDrawerFragment> supertypeInjector,
      Provider<NavigationDrawerPresenter> presenterProvider) {
    return new NavigationDrawerFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
