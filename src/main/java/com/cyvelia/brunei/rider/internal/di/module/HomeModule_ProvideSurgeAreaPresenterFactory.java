/*
 * Connects HomeModule's provideSurgeAreaPresenter to Dagger's Factory interface. The module method
 * takes no arguments, so the module is the only dependency.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.presenter.SurgeAreaPresenter;

import dagger.internal.Factory;

/**
 * Builds a SurgeAreaPresenter from HomeModule on every get() call.
 */
public final class HomeModule_ProvideSurgeAreaPresenterFactory implements Factory<SurgeAreaPresenter> {
  private final HomeModule module;

  public HomeModule_ProvideSurgeAreaPresenterFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SurgeAreaPresenter get() {
    // Each call runs the module method again and accepts its result only if it is not null.
    SurgeAreaPresenter provided = module.provideSurgeAreaPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SurgeAreaPresenter> create(HomeModule module) {
    return new HomeModule_ProvideSurgeAreaPresenterFactory(module);
  }
}
