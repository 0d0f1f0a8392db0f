/*
 * Sets the presenter of a RideDetailFragment for Dagger. injectMembers first hands the fragment to
 * the SelectMapFragment injector so its inherited fields are filled, then stores a value taken
 * from the presenter provider. The constructor and the static create factory take the same two
 * collaborators and hold them for every later call.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RideDetailFragment's presenter after the SelectMapFragment fields.
 */
public final class RideDetailFragment_MembersInjector implements MembersInjector<RideDetailFragment> {
  private final MembersInjector<SelectMapFragment> supertypeInjector;
  private final Provider<RideDetailPresenter> presenterProvider;

  public RideDetailFragment_MembersInjector(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RideDetailPresenter> presenterProvider) {
    // The asserts only run when assertions are enabled, so a null collaborator otherwise shows up
    // later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideDetailFragment instance) {
    // A null fragment fails at once with its own message, before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the fragment's own presenter.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether it returns the same presenter depends on how that
    // binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RideDetailFragment> create(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RideDetailPresenter> presenterProvider) {
    return new RideDetailFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
