/*
 * Wraps ActivityModule.provideCancelPresenter as a Provider: each get() fetches a
 * CacheCostInteractor from its provider, passes it to the module and returns the result, rejecting
 * null.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.rider.presenter.CancelPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideCancelPresenterFactory implements Factory<CancelPresenter> {
  private final ActivityModule module;
  private final Provider<CacheCostInteractor> cacheCostInteractorProvider;

  public ActivityModule_ProvideCancelPresenterFactory(ActivityModule module, Provider<CacheCostInteractor> cacheCostInteractorProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert cacheCostInteractorProvider != null;
    this.cacheCostInteractorProvider = cacheCostInteractorProvider;
  }

  @Override 
  public CancelPresenter get() {  
    // No caching here: every call asks the module again, so any single-instance behaviour has to
    // come from outside this class.
    CancelPresenter provided = module.provideCancelPresenter(cacheCostInteractorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CancelPresenter> create(ActivityModule module, Provider<CacheCostInteractor> cacheCostInteractorProvider) {  
    return new ActivityModule_ProvideCancelPresenterFactory(module, cacheCostInteractorProvider);
  }
}
