/*
 * Fills the injected fields of a ResetPasswordActivity in two steps. The BaseActivity injector
 * handles the inherited fields, then the presenter field gets a value from the presenter provider.
 * create pairs the two collaborators, and the same pair is reused for every activity passed to
 * injectMembers.
 */
package com.cyvelia.brunei.rider.view.activity;

import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the BaseActivity members, then the reset password presenter.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  /**
   * Asked once per injectMembers call; whether each activity gets its own presenter depends on how
   * the provider is bound.
   */
  private final Provider<ResetPasswordPresenter> presenterProvider;

  public ResetPasswordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ResetPasswordPresenter> presenterProvider) {
    // The asserts only check when Java assertions are enabled; otherwise a null collaborator shows
    // up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so the base class fields are set before this class's own.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ResetPasswordActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ResetPasswordPresenter> presenterProvider) {
    return new ResetPasswordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
