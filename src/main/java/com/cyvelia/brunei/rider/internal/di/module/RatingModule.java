/*
 * Builds the rating screen's objects. A RatingInteractor is made from the shared executor,
 * post-execution thread and REST client, then combined with SharedPreference and RideHandler into
 * a RatingPresenter.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.presenter.RatingPresenter;

import dagger.Provides;

@dagger.Module
public class RatingModule {

  @PerActivity @Provides RatingPresenter provideRatingPresenter(RatingInteractor ratingInteractor,
      SharedPreference sharedPreference, RideHandler mRideHandler) {
    return new RatingPresenter(ratingInteractor, sharedPreference, mRideHandler);
  }

  /**
   * This method has no scope, so a new RatingInteractor is created on every request. The scoped
   * presenter keeps the interactor it received when it was created.
   */
  @Provides RatingInteractor provideRatingInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, RestClient restClient) {
    return new RatingInteractor(threadExecutor, postExecutionThread,
        restClient);
  }
}
