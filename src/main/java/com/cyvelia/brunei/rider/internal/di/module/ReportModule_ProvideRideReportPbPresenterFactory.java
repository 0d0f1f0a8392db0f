/*
 * Builds a RideReportPbPresenter from a post-report interactor and a get-reasons interactor. Each
 * is taken from its provider in get() and passed to ReportModule.provideRideReportPbPresenter.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.GetReasonsProblemInteractor;
import com.cyvelia.brunei.core.domain.interactor.PostReportProblemInteractor;
import com.cyvelia.brunei.rider.presenter.RideReportPbPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModule_ProvideRideReportPbPresenterFactory
    implements Factory<RideReportPbPresenter> {
  private final ReportModule module;
  private final Provider<PostReportProblemInteractor> postReportProblemInteractorProvider;
  private final Provider<GetReasonsProblemInteractor> getReasonsProblemInteractorProvider;

  public ReportModule_ProvideRideReportPbPresenterFactory(ReportModule module,
      Provider<PostReportProblemInteractor> postReportProblemInteractorProvider,
      Provider<GetReasonsProblemInteractor> getReasonsProblemInteractorProvider) {
    // Like the other asserts in this constructor, this runs only with assertions enabled.
    // Otherwise a null is stored and fails at get().
    assert module != null;
    this.module = module;
    assert postReportProblemInteractorProvider != null;
    this.postReportProblemInteractorProvider = postReportProblemInteractorProvider;
    assert getReasonsProblemInteractorProvider != null;
    this.getReasonsProblemInteractorProvider = getReasonsProblemInteractorProvider;
  }

  @Override
  public RideReportPbPresenter get() {
    // Java evaluates arguments left to right, so the post-report provider is called before the
    // get-reasons one. Nothing is cached, so each get() repeats both calls and the module call.
    RideReportPbPresenter provided =
        module.provideRideReportPbPresenter(postReportProblemInteractorProvider.get(), getReasonsProblemInteractorProvider.get());
    // Fails fast when the module method returns null instead of returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideReportPbPresenter> create(ReportModule module,
      Provider<PostReportProblemInteractor> postReportProblemInteractorProvider,
      Provider<GetReasonsProblemInteractor> getReasonsProblemInteractorProvider) {
    return new ReportModule_ProvideRideReportPbPresenterFactory(module, postReportProblemInteractorProvider, getReasonsProblemInteractorProvider);
  }
}
