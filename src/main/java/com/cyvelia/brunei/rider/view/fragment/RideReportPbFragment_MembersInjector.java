/*
 * Sets the presenter of a RideReportPbFragment for Dagger. injectMembers runs the BaseFragment
 * injector on the fragment first and then stores a presenter from the provider. Both collaborators
 * are held in final fields, set once by the constructor or by create.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideReportPbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RideReportPbFragment's presenter after the BaseFragment fields.
 */
public final class RideReportPbFragment_MembersInjector implements MembersInjector<RideReportPbFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RideReportPbPresenter> presenterProvider;

  public RideReportPbFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideReportPbPresenter> presenterProvider) {
    // The asserts are inactive unless assertions are enabled, so null arguments are otherwise
    // accepted here and fail only when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RideReportPbFragment instance) {
    // A null fragment is refused with a NullPointerException before any work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before this fragment's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is called on every injection; whether the presenter is shared depends on its
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RideReportPbFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RideReportPbPresenter> presenterProvider) {
    return new RideReportPbFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
