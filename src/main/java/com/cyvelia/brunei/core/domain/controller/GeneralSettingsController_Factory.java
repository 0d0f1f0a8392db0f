/*
 * Dagger factory that builds a new GeneralSettingsController on each get, asking both providers
 * for a value at that moment. Because the controller's constructor starts a settings fetch, every
 * get also starts one through the interactor it receives.
 */
package com.cyvelia.brunei.core.domain.controller;

import com.cyvelia.brunei.core.domain.interactor.GeneralSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralSettingsController_Factory implements Factory<GeneralSettingsController> {

    private final Provider<GeneralSettingsInteractor> generalSettingsInteractorProvider;
  private final Provider<BaseSharedPreference> baseSharedPreferenceProvider;

  public GeneralSettingsController_Factory(
      Provider<GeneralSettingsInteractor> generalSettingsInteractorProvider,
      Provider<BaseSharedPreference> baseSharedPreferenceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert generalSettingsInteractorProvider != null;
    this.generalSettingsInteractorProvider = generalSettingsInteractorProvider;
    assert baseSharedPreferenceProvider != null;
    this.baseSharedPreferenceProvider = baseSharedPreferenceProvider;
  }

  @Override
  public GeneralSettingsController get() {
    return new GeneralSettingsController(
        generalSettingsInteractorProvider.get(), baseSharedPreferenceProvider.get());
  }

  public static Factory<GeneralSettingsController> create(
      Provider<GeneralSettingsInteractor> generalSettingsInteractorProvider,
      Provider<BaseSharedPreference> baseSharedPreferenceProvider) {
    return new GeneralSettingsController_Factory(
        generalSettingsInteractorProvider, baseSharedPreferenceProvider);
  }
}
