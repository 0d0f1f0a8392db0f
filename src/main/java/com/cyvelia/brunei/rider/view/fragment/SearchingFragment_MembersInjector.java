/*
 * Fills the injectable fields of a SearchingFragment. It first hands the instance to the
 * SelectMapFragment injector for the inherited fields, then stores a RideRequestPresenter taken
 * from its provider.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchingFragment_MembersInjector implements MembersInjector<SearchingFragment> {
  private final MembersInjector<SelectMapFragment> supertypeInjector;
  private final Provider<RideRequestPresenter> rideRequestPresenterProvider;

  public SearchingFragment_MembersInjector(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rideRequestPresenterProvider != null;
    this.rideRequestPresenterProvider = rideRequestPresenterProvider;
  }

  @Override
  public void injectMembers(SearchingFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields go first, so the chain up through SelectMapFragment and BaseFragment is filled
    // before this subclass field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.rideRequestPresenter = rideRequestPresenterProvider.get();
  }

  public static MembersInjector<SearchingFragment> create(
      MembersInjector<SelectMapFragment> supertypeInjector,
      Provider<RideRequestPresenter> rideRequestPresenterProvider) {
    return new SearchingFragment_MembersInjector(supertypeInjector, rideRequestPresenterProvider);
  }
}
