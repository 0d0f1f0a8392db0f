/*
 * Injects the rider-side BaseFragment. The core BaseFragment injector runs first for the inherited
 * members, and then applicationBus is set from its provider. Subclass injectors take a
 * MembersInjector<BaseFragment> as their supertype injector, so members are filled from the top of
 * the hierarchy down.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.core.bus.ApplicationBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<com.cyvelia.brunei.core.view.fragment.BaseFragment> supertypeInjector;
  private final Provider<ApplicationBus> applicationBusProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<com.cyvelia.brunei.core.view.fragment.BaseFragment> supertypeInjector,
      Provider<ApplicationBus> applicationBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails when injectMembers
    // calls get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.applicationBus = applicationBusProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<com.cyvelia.brunei.core.view.fragment.BaseFragment> supertypeInjector,
      Provider<ApplicationBus> applicationBusProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, applicationBusProvider);
  }
}
