/*
 * Supplies the activity handed to its constructor, along with mappers, a cost interactor and a
 * cancel presenter, to any component that installs this module. Every provider is @PerActivity, so
 * each object is built once per component instance and then shared by everything that component
 * injects. CacheCostInteractor is assembled from the thread executor, post-execution thread and
 * REST client bound elsewhere in the graph. CancelPresenter is then built on that same scoped
 * interactor.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.app.Activity;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.CarMapper;
import com.cyvelia.brunei.core.rest.mapper.CouponMapper;
import com.cyvelia.brunei.core.rest.mapper.ReasonMapper;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;
import com.cyvelia.brunei.core.rest.mapper.TransactionsMapper;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.presenter.CancelPresenter;

import dagger.Provides;

/**
 * Module which provides the Activity and activity-scoped mappers and presenters.
 */
@dagger.Module
public class ActivityModule {
    /**
     * Returned unchanged by activity(), so a module built for one activity provides that same
     * activity to every component it is installed in.
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    Activity activity() {
        return this.activity;
    }

    @PerActivity
    @Provides
    UserMapper provideUserMapper() {
        return new UserMapper();
    }

    @PerActivity
    @Provides
    RideMapper provideRideMapper() {
        return new RideMapper();
    }

    @PerActivity
    @Provides
    CarMapper provideCarMapper() {
        return new CarMapper();
    }

    @PerActivity
    @Provides
    CouponMapper provideCouponMapper() {
        return new CouponMapper();
    }

    @PerActivity
    @Provides
    RidesMapper provideRidesMapper() {
        return new RidesMapper();
    }

    @PerActivity
    @Provides
    CancelPresenter provideCancelPresenter(CacheCostInteractor cacheCostInteractor) {
        return new CancelPresenter(cacheCostInteractor);
    }

    @PerActivity
    @Provides
    ReasonMapper provideReasonMapper() {
        return new ReasonMapper();
    }

    @PerActivity
    @Provides
    CacheCostInteractor provideCacheCostInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        return new CacheCostInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity
    @Provides
    TransactionsMapper provideTransactionsMapper() {
        return new TransactionsMapper();
    }
}
