/*
 * Builds the sign-up screen's object graph on top of the application component. initialize chains
 * the bridged thread executor, post-execution thread and rest client into a scoped
 * CacheCostInteractor, then a scoped CancelPresenter, and then the CancelDialog injector.
 * activity() and inject() read from that chain. The scoped providers keep their first result, so
 * the activity, the interactor and the presenter are each built at most once per component. The
 * bridged objects are re-fetched from the application component on each request.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.app.Activity;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ActivityFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCacheCostInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCancelPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.SignupModule;
import com.cyvelia.brunei.rider.presenter.CancelPresenter;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Graph of the sign-up screen: the activity and the cancel dialog, on top of the application graph.
 */
public final class DaggerSignupComponent implements SignupComponent {
  /**
   * Scoped: the module is asked on the first get() only, and the same Activity is returned
   * afterwards.
   */
  private Provider<Activity> activityProvider;
  /**
   * Bridges to the application component and asks it afresh on every get().
   */
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<RestClient> restClientProvider;
  private Provider<CacheCostInteractor> provideCacheCostInteractorProvider;
  private Provider<CancelPresenter> provideCancelPresenterProvider;
  private MembersInjector<CancelDialog> cancelDialogMembersInjector;

  /**
   * Private, so components come only from Builder.build(); the assert has effect only when JVM
   * assertions are enabled.
   */
  private DaggerSignupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider fields as they are at that moment, so every argument
   * must already be assigned. The final builder lets the anonymous factories reach
   * applicationComponent when they are asked, long after initialize returns.
   */
  private void initialize(final Builder builder) {
    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      @Override public ThreadExecutor get() {
        // A null from the application component is turned into a NullPointerException here rather
        // than injected.
        ThreadExecutor provided = builder.applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      @Override public PostExecutionThread get() {
        PostExecutionThread provided = builder.applicationComponent.postExecutionThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.restClientProvider = new Factory<RestClient>() {
      @Override public RestClient get() {
        RestClient provided = builder.applicationComponent.restClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped: the cache-cost interactor is shared by every consumer of this graph.
    this.provideCacheCostInteractorProvider = ScopedProvider.create(ActivityModule_ProvideCacheCostInteractorFactory.create(builder.activityModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    this.provideCancelPresenterProvider = ScopedProvider.create(ActivityModule_ProvideCancelPresenterFactory.create(builder.activityModule, provideCacheCostInteractorProvider));

    // The supertype injector is a no-op, so injection sets only the dialog's own presenter field.
    this.cancelDialogMembersInjector = CancelDialog_MembersInjector.create(MembersInjectors.noOp(), provideCancelPresenterProvider);
  }

  @Override
  public Activity activity() {
    // The first call creates the Activity through the module; every later call returns that one.
    return activityProvider.get();
  }

  @Override
  public void inject(CancelDialog cancelDialog) {
    cancelDialogMembersInjector.injectMembers(cancelDialog);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private SignupModule signupModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The activity module and the application component are required, and the sign-up module is
     * defaulted. Because the activity module is checked first, a builder missing both fails with
     * "activityModule must be set".
     */
    public SignupComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (signupModule == null) {
        this.signupModule = new SignupModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSignupComponent(this);
    }

    /**
     * Null is rejected immediately with the argument's name; returning this lets calls be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder signupModule(SignupModule signupModule) {
      if (signupModule == null) {
        throw new NullPointerException("signupModule");
      }
      this.signupModule = signupModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
