/*
 * Wires the add-card screen's object graph once, at construction, then serves it through
 * activity() and the two inject methods. The builder collects an ActivityModule and an
 * ApplicationComponent, which must be supplied, and an AddCreditCardModule, which is defaulted
 * when absent. initialize then links the providers in dependency order, each one taking providers
 * created before it. Application-wide objects are fetched from the application component on every
 * get(). Module-built objects are wrapped in ScopedProvider, so each is created once per component
 * and shared by all consumers, for example one CacheCostInteractor feeding the CancelPresenter.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.app.Activity;
import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler_Factory;
import com.cyvelia.brunei.rider.domain.controller.AuthorizeNetController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ActivityFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCacheCostInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCancelPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideUserMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.AddCreditCardModule;
import com.cyvelia.brunei.rider.internal.di.module.AddCreditCardModule_ProvideAddCreditCardInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.AddCreditCardModule_ProvideAddCreditCardPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.AddCreditCardModule_ProvideAuthorizeNetControllerFactory;
import com.cyvelia.brunei.rider.internal.di.module.AddCreditCardModule_ProvideGetUserInteractorFactory;
import com.cyvelia.brunei.rider.presenter.AddCreditCardPresenter;
import com.cyvelia.brunei.rider.presenter.CancelPresenter;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.AddCreditCardFragment;
import com.cyvelia.brunei.rider.view.fragment.AddCreditCardFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.BaseFragment;
import com.cyvelia.brunei.rider.view.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Graph of the add-card screen: the card form fragment and its presenter, on top of the application graph.
 */
public final class DaggerAddCreditCardComponent implements AddCreditCardComponent {
  /**
   * Scoped, so the module's activity() runs on the first get() and the same Activity is returned
   * from then on.
   */
  private Provider<Activity> activityProvider;
  /**
   * Bridges to the application component and asks it again on every get(); any caching is the
   * application component's concern, not this one's.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<RestClient> restClientProvider;
  private Provider<CacheCostInteractor> provideCacheCostInteractorProvider;
  private Provider<CancelPresenter> provideCancelPresenterProvider;
  /**
   * Fills a CancelDialog from the shared CancelPresenter provider; its supertype injector does
   * nothing.
   */
  private MembersInjector<CancelDialog> cancelDialogMembersInjector;
  private Provider<ApplicationBus> applicationBusProvider;
  /**
   * Used only as the supertype injector of the add-card fragment, so that BaseFragment's fields
   * receive the application bus.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<UserMapper> provideUserMapperProvider;
  private Provider<AddCreditCardInteractor> provideAddCreditCardInteractorProvider;
  private Provider<SharedPreference> sharedPreferenceProvider;
  /**
   * Not wrapped in ScopedProvider, so each get() returns a new handler built from the rest client
   * and shared preferences.
   */
  private Provider<RiderServicesHandler> riderServicesHandlerProvider;
  private Provider<GetUserInteractor> provideGetUserInteractorProvider;
  private Provider<Context> contextProvider;
  private Provider<AuthorizeNetController> provideAuthorizeNetControllerProvider;
  private Provider<AddCreditCardPresenter> provideAddCreditCardPresenterProvider;
  private MembersInjector<AddCreditCardFragment> addCreditCardFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * parts; the assert runs only when JVM assertions are enabled.
   */
  private DaggerAddCreditCardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current values of provider fields, so a
   * provider used as an argument must be assigned on an earlier line, or null would be captured
   * instead. The builder is final so the anonymous factories can read its applicationComponent
   * later, at get() time.
   */
  private void initialize(final Builder builder) {
    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      @Override public ThreadExecutor get() {
        // A null from the application component becomes an immediate NullPointerException here
        // instead of being injected; the same check repeats for each bridged type below.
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

    // The executors and rest client come through the bridges, but the interactor built from them
    // is kept after the first get() and shared by every consumer of this component.
    this.provideCacheCostInteractorProvider = ScopedProvider.create(ActivityModule_ProvideCacheCostInteractorFactory.create(builder.activityModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    this.provideCancelPresenterProvider = ScopedProvider.create(ActivityModule_ProvideCancelPresenterFactory.create(builder.activityModule, provideCacheCostInteractorProvider));

    // With a no-op supertype injector, only the dialog's own presenter is set.
    this.cancelDialogMembersInjector = CancelDialog_MembersInjector.create(MembersInjectors.noOp(), provideCancelPresenterProvider);

    this.applicationBusProvider = new Factory<ApplicationBus>() {
      @Override public ApplicationBus get() {
        ApplicationBus provided = builder.applicationComponent.applicationBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), applicationBusProvider);

    this.provideUserMapperProvider = ScopedProvider.create(ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

    // The add-card interactor uses the same executors and rest client as the cache-cost
    // interactor, plus the scoped UserMapper.
    this.provideAddCreditCardInteractorProvider = ScopedProvider.create(AddCreditCardModule_ProvideAddCreditCardInteractorFactory.create(builder.addCreditCardModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideUserMapperProvider));

    this.sharedPreferenceProvider = new Factory<SharedPreference>() {
      @Override public SharedPreference get() {
        SharedPreference provided = builder.applicationComponent.sharedPreference();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.riderServicesHandlerProvider = RiderServicesHandler_Factory.create(restClientProvider, sharedPreferenceProvider);

    // The get-user interactor reaches the server through the RiderServicesHandler rather than
    // taking the rest client directly.
    this.provideGetUserInteractorProvider = ScopedProvider.create(AddCreditCardModule_ProvideGetUserInteractorFactory.create(builder.addCreditCardModule, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider));

    this.contextProvider = new Factory<Context>() {
      @Override public Context get() {
        Context provided = builder.applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The AuthorizeNet controller is built from the application Context and is kept once created.
    this.provideAuthorizeNetControllerProvider = ScopedProvider.create(AddCreditCardModule_ProvideAuthorizeNetControllerFactory.create(builder.addCreditCardModule, contextProvider));

    // The presenter combines the add-card and get-user interactors, the AuthorizeNet controller
    // and shared preferences. Each of these is scoped except the preferences, which are fetched
    // from the application component when the presenter is first built.
    this.provideAddCreditCardPresenterProvider = ScopedProvider.create(AddCreditCardModule_ProvideAddCreditCardPresenterFactory.create(builder.addCreditCardModule, provideAddCreditCardInteractorProvider, provideGetUserInteractorProvider, sharedPreferenceProvider, provideAuthorizeNetControllerProvider));

    // Chains the base-fragment injector, so one injectMembers call sets both the BaseFragment bus
    // and the fragment's presenter.
    this.addCreditCardFragmentMembersInjector = AddCreditCardFragment_MembersInjector.create(baseFragmentMembersInjector, provideAddCreditCardPresenterProvider);
  }

  /**
   * The first call triggers the module's activity(); later calls return that same instance.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(CancelDialog cancelDialog) {
    cancelDialogMembersInjector.injectMembers(cancelDialog);
  }

  /**
   * Two fragments injected by the same component receive the same presenter instance, because its
   * provider is scoped.
   */
  @Override
  public void inject(AddCreditCardFragment addCreditCardFragment) {
    addCreditCardFragmentMembersInjector.injectMembers(addCreditCardFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AddCreditCardModule addCreditCardModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Example: builder().applicationComponent(app).build() fails with "activityModule must be
     * set", because that check comes first. With both the activity module and the application
     * component set but no add-card module, a new AddCreditCardModule() is used.
     */
    public AddCreditCardComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (addCreditCardModule == null) {
        this.addCreditCardModule = new AddCreditCardModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAddCreditCardComponent(this);
    }

    /**
     * Rejects null at once, naming the argument; a later call replaces the earlier value, and
     * returning this allows chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder addCreditCardModule(AddCreditCardModule addCreditCardModule) {
      if (addCreditCardModule == null) {
        throw new NullPointerException("addCreditCardModule");
      }
      this.addCreditCardModule = addCreditCardModule;
      return this;
    }

    /**
     * The stored component is read by the bridge factories each time they are asked, not only
     * during initialize.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
