/*
 * Builds the problem-report screen's objects. Two interactors, one that posts a report and one
 * that fetches reasons through a ReasonMapper, are made from the shared executor, post-execution
 * thread and REST client, then passed into a RideReportPbPresenter.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetReasonsProblemInteractor;
import com.cyvelia.brunei.core.domain.interactor.PostReportProblemInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.ReasonMapper;
import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.presenter.RideReportPbPresenter;

import dagger.Provides;

@dagger.Module
public class ReportModule {
  @PerActivity @Provides RideReportPbPresenter provideRideReportPbPresenter(PostReportProblemInteractor postReportProblemInteractor,
      GetReasonsProblemInteractor getReasonsProblemInteractor) {
    return new RideReportPbPresenter(postReportProblemInteractor, getReasonsProblemInteractor);
  }

  @Provides PostReportProblemInteractor providePostReportProblemInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, RestClient restClient) {
    return new PostReportProblemInteractor(threadExecutor, postExecutionThread,
        restClient);
  }

  /**
   * Has no scope, like the post interactor above, so each request builds a new one. The
   * ReasonMapper becomes the fourth constructor argument.
   */
  @Provides GetReasonsProblemInteractor provideGetReasonsProblemInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, RestClient restClient, ReasonMapper responseMapper) {
    return new GetReasonsProblemInteractor(threadExecutor, postExecutionThread,
        restClient, responseMapper);
  }
}
