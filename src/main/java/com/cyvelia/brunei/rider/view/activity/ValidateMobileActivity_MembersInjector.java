/*
 * Sets up a ValidateMobileActivity for use by injecting it in two passes. The shared BaseActivity
 * injector runs first, then the presenter field is filled from its provider. Both collaborators
 * are fixed at construction, and create is the factory that builds the pair.
 */
package com.cyvelia.brunei.rider.view.activity;

import com.cyvelia.brunei.rider.presenter.ValidateMobilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity members, then the mobile code presenter.
 */
public final class ValidateMobileActivity_MembersInjector implements MembersInjector<ValidateMobileActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Read on every injectMembers call; whether all activities share one presenter depends on how
   * this provider is bound.
   */
  private final Provider<ValidateMobilePresenter> presenterProvider;

  public ValidateMobileActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ValidateMobilePresenter> presenterProvider) {
    // These asserts only run with Java assertions enabled, so a null argument can pass here and
    // fail later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ValidateMobileActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so the base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ValidateMobileActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ValidateMobilePresenter> presenterProvider) {
    return new ValidateMobileActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
