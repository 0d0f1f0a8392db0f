/*
 * Dagger factory for CancelPresenter. Each get asks the single cost-interactor provider for a
 * value and builds a new presenter with it.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final Provider<CacheCostInteractor> cacheCostInteractorProvider;

  public CancelPresenter_Factory(Provider<CacheCostInteractor> cacheCostInteractorProvider) {
    // Checked only when assertions are enabled.
    assert cacheCostInteractorProvider != null;
    this.cacheCostInteractorProvider = cacheCostInteractorProvider;
  }

  @Override
  public CancelPresenter get() {
    return new CancelPresenter(cacheCostInteractorProvider.get());
  }

  public static Factory<CancelPresenter> create(
      Provider<CacheCostInteractor> cacheCostInteractorProvider) {
    return new CancelPresenter_Factory(cacheCostInteractorProvider);
  }
}
