/*
 * Dagger factory that builds a new RideReportPbPresenter on each get call, taking one instance of
 * each interactor from its provider at that moment; create is the static entry point that wraps
 * the two providers.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetReasonsProblemInteractor;
import com.cyvelia.brunei.core.domain.interactor.PostReportProblemInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideReportPbPresenter_Factory implements Factory<RideReportPbPresenter> {
  private final Provider<PostReportProblemInteractor> postReportProblemInteractorProvider;
  private final Provider<GetReasonsProblemInteractor> getReasonsProblemInteractorProvider;

  public RideReportPbPresenter_Factory(
      Provider<PostReportProblemInteractor> postReportProblemInteractorProvider,
      Provider<GetReasonsProblemInteractor> getReasonsProblemInteractorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get calls it.
    assert postReportProblemInteractorProvider != null;
    this.postReportProblemInteractorProvider = postReportProblemInteractorProvider;
    assert getReasonsProblemInteractorProvider != null;
    this.getReasonsProblemInteractorProvider = getReasonsProblemInteractorProvider;
  }

  @Override
  public RideReportPbPresenter get() {
    return new RideReportPbPresenter(
        postReportProblemInteractorProvider.get(), getReasonsProblemInteractorProvider.get());
  }

  public static Factory<RideReportPbPresenter> create(
      Provider<PostReportProblemInteractor> postReportProblemInteractorProvider,
      Provider<GetReasonsProblemInteractor> getReasonsProblemInteractorProvider) {
    return new RideReportPbPresenter_Factory(
        postReportProblemInteractorProvider, getReasonsProblemInteractorProvider);
  }
}
