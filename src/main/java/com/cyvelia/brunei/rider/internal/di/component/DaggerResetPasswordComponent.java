/*
 * Builds and holds the object graph for the reset-password screen and the other activities and
 * socket service it also serves. The graph is made from an ActivityModule and a parent
 * ApplicationComponent given to the Builder. The constructor runs initialize once to wire a chain
 * of providers and members injectors; after that the inject and accessor methods only read those
 * fields. Every application-wide object is fetched again from the parent component on each
 * request, and a null from the parent becomes a NullPointerException. Only the UserMapper is
 * cached for the life of one component instance. Interactors are built from the executor,
 * post-execution thread and rest client providers, presenters from interactors, and each activity
 * injector from the BaseActivity injector plus that activity's own dependencies.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;
import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor;
import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor_Factory;
import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor_Factory;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor_Factory;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor_Factory;
import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.core.helper.CountryCodeHelper_Factory;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.core.socket.BaseSocketService;
import com.cyvelia.brunei.core.socket.BaseSocketService_MembersInjector;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor_Factory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideUserMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ResetPasswordModule;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
import com.cyvelia.brunei.rider.presenter.LoginPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.presenter.SignupPresenter;
import com.cyvelia.brunei.rider.presenter.SignupPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.ValidateMobilePresenter;
import com.cyvelia.brunei.rider.presenter.ValidateMobilePresenter_Factory;
import com.cyvelia.brunei.rider.socket.SocketManager;
import com.cyvelia.brunei.rider.socket.SocketManager_Factory;
import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.cyvelia.brunei.rider.socket.SocketService_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.AddCreditCardActivity;
import com.cyvelia.brunei.rider.view.activity.BaseActivity;
import com.cyvelia.brunei.rider.view.activity.BaseActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.BaseNavigationDrawerActivity;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.HomeActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.LocationActivity;
import com.cyvelia.brunei.rider.view.activity.LocationActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.RatingActivity;
import com.cyvelia.brunei.rider.view.activity.ReportActivity;
import com.cyvelia.brunei.rider.view.activity.ResetPasswordActivity;
import com.cyvelia.brunei.rider.view.activity.ResetPasswordActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.RideDetailActivity;
import com.cyvelia.brunei.rider.view.activity.SignupActivity;
import com.cyvelia.brunei.rider.view.activity.SignupActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.activity.ValidateMobileActivity;
import com.cyvelia.brunei.rider.view.activity.ValidateMobileActivity_MembersInjector;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ResetPasswordComponent with one provider or members injector per dependency. Every
 * field is assigned only inside initialize and is never reassigned later, so the inject and
 * accessor methods always see the same wiring.
 */
public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  /**
   * Supplies the parent component's Context. Within this class it feeds only CountryCodeHelper and
   * the context() accessor.
   */
  private Provider<Context> contextProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<UiThreadHandler> uiThreadHandlerProvider;

  private Provider<ApplicationBus> applicationBusProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<SharedPreference> sharedPreferenceProvider;

  private Provider<LastLocation> lastLocationProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<LocationSearchController> locationSearchControllerProvider;

  private Provider<DriversCache> driversCacheProvider;

  private Provider<SocketServiceManager> socketServiceManagerProvider;

  /**
   * Read by the HomeActivity injector and by the rideRequestPresenter() accessor.
   */
  private Provider<RideRequestPresenter> rideRequestPresenterProvider;

  private Provider<RideHandler> rideHandlerProvider;

  private Provider<RestClientConfiguration> restClientConfigurationProvider;

  private Provider<RideViewModel> rideViewModelProvider;

  private Provider<CreditCardController> creditCardControllerProvider;

  /**
   * Root of every activity injector chain here. It fills the bus, shared preference and rest
   * client configuration members, and each activity injector below either wraps it or delegates
   * straight to it.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<UserLoginInteractor> userLoginInteractorProvider;

  private Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider;

  private Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<SignupInteractor> signupInteractorProvider;

  private Provider<SignupPresenter> signupPresenterProvider;

  private Provider<CountryCodeHelper> countryCodeHelperProvider;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private Provider<MobileCodeInteractor> mobileCodeInteractorProvider;

  private Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;

  private Provider<ValidateMobilePresenter> validateMobilePresenterProvider;

  private MembersInjector<ValidateMobileActivity> validateMobileActivityMembersInjector;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private MembersInjector<BaseNavigationDrawerActivity> baseNavigationDrawerActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<AddCreditCardActivity> addCreditCardActivityMembersInjector;

  private MembersInjector<RideDetailActivity> rideDetailActivityMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<RatingActivity> ratingActivityMembersInjector;

  /**
   * The only scoped binding in this component. ScopedProvider keeps the first UserMapper made from
   * the ActivityModule and hands that same instance to every later caller, so the signup and
   * mobile-code interactors share one mapper.
   */
  private Provider<UserMapper> provideUserMapperProvider;

  private MembersInjector<BaseSocketService> baseSocketServiceMembersInjector;

  private Provider<SocketManager> socketManagerProvider;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * required parts are set. The assert has effect only when assertions are enabled.
   */
  private DaggerResetPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once, from the constructor. Order matters here: each create call receives the field
   * values as they are at that moment, so a provider must be assigned above any line that passes
   * it on. For example, moving threadExecutorProvider below userLoginInteractorProvider would hand
   * that factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each application-level binding is an anonymous Factory that asks the parent component again
    // on every get(). Nothing is cached at this level, so whether the same instance comes back is
    // up to the parent.
    this.applicationBusProvider =
        new Factory<ApplicationBus>() {
          @Override
          public ApplicationBus get() {
            // The anonymous class keeps a reference to the builder, so applicationComponent is
            // read from the builder when get() runs rather than copied when the component is
            // built.
            ApplicationBus provided = builder.applicationComponent.applicationBus();
            // The parent's accessor is declared non-nullable, so a null is turned into an
            // immediate NullPointerException here rather than reaching an activity field.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.sharedPreferenceProvider =
        new Factory<SharedPreference>() {
          @Override
          public SharedPreference get() {
            SharedPreference provided = builder.applicationComponent.sharedPreference();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.restClientConfigurationProvider =
        new Factory<RestClientConfiguration>() {
          @Override
          public RestClientConfiguration get() {
            RestClientConfiguration provided = builder.applicationComponent.restClientConfiguration();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Passing MembersInjectors.noOp() as the supertype injector means nothing above BaseActivity
    // is injected; only the bus, preference and configuration providers listed here are used.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            sharedPreferenceProvider,
            restClientConfigurationProvider);

    this.threadExecutorProvider =
        new Factory<ThreadExecutor>() {
          @Override
          public ThreadExecutor get() {
            ThreadExecutor provided = builder.applicationComponent.threadExecutor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.postExecutionThreadProvider =
        new Factory<PostExecutionThread>() {
          @Override
          public PostExecutionThread get() {
            PostExecutionThread provided = builder.applicationComponent.postExecutionThread();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Interactors get a no-op members injector, so they receive only their constructor arguments,
    // here the executor and the post-execution thread. Unlike the user mapper, these providers are
    // not wrapped in ScopedProvider.
    this.userLoginInteractorProvider =
        UserLoginInteractor_Factory.create(
            MembersInjectors.<UserLoginInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.userFacebookLoginInteractorProvider =
        UserFacebookLoginInteractor_Factory.create(
            MembersInjectors.<UserFacebookLoginInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.userGoogleLoginInteractorProvider =
        UserGoogleLoginInteractor_Factory.create(
            MembersInjectors.<UserGoogleLoginInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Each LoginPresenter draws one interactor of each kind from the three providers just built:
    // password, Facebook and Google login.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            userLoginInteractorProvider,
            userFacebookLoginInteractorProvider,
            userGoogleLoginInteractorProvider);

    // Chains to the BaseActivity injector, so a LoginActivity receives the bus, preference and
    // configuration members plus its LoginPresenter.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(baseActivityMembersInjector, loginPresenterProvider);

    this.restClientProvider =
        new Factory<RestClient>() {
          @Override
          public RestClient get() {
            RestClient provided = builder.applicationComponent.restClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The factory reads builder.activityModule, which build() guarantees is non-null before the
    // constructor can run.
    this.provideUserMapperProvider =
        ScopedProvider.create(ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

    // Signup needs the most inputs of any interactor here: the two threading providers, the rest
    // client, the shared UserMapper and SharedPreference.
    this.signupInteractorProvider =
        SignupInteractor_Factory.create(
            MembersInjectors.<SignupInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider,
            provideUserMapperProvider,
            sharedPreferenceProvider);

    this.signupPresenterProvider = SignupPresenter_Factory.create(signupInteractorProvider);

    // Used below only by CountryCodeHelper and by the context() accessor.
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            Context provided = builder.applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Not scoped, so each SignupActivity injection asks this factory for a helper built from the
    // parent's Context.
    this.countryCodeHelperProvider = CountryCodeHelper_Factory.create(contextProvider);

    // SignupActivity gets the BaseActivity members plus its presenter and the country code helper.
    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(
            baseActivityMembersInjector, signupPresenterProvider, countryCodeHelperProvider);

    // The mobile-code interactor uses the shared UserMapper; the resend interactor below does not
    // take one.
    this.mobileCodeInteractorProvider =
        MobileCodeInteractor_Factory.create(
            MembersInjectors.<MobileCodeInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider,
            provideUserMapperProvider);

    this.resendMobileCodeInteractorProvider =
        ResendMobileCodeInteractor_Factory.create(
            MembersInjectors.<ResendMobileCodeInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    // The validate-mobile presenter combines both code interactors, one to check a code and one to
    // resend it.
    this.validateMobilePresenterProvider =
        ValidateMobilePresenter_Factory.create(
            mobileCodeInteractorProvider, resendMobileCodeInteractorProvider);

    this.validateMobileActivityMembersInjector =
        ValidateMobileActivity_MembersInjector.create(
            baseActivityMembersInjector, validateMobilePresenterProvider);

    this.lastLocationProvider =
        new Factory<LastLocation>() {
          @Override
          public LastLocation get() {
            LastLocation provided = builder.applicationComponent.lastLocation();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // LocationActivity adds LastLocation on top of the BaseActivity members.
    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(baseActivityMembersInjector, lastLocationProvider);

    // BaseNavigationDrawerActivity adds nothing of its own; its injector just runs the
    // LocationActivity injector. That is why it must be assigned after
    // locationActivityMembersInjector.
    this.baseNavigationDrawerActivityMembersInjector =
        MembersInjectors.<BaseNavigationDrawerActivity>delegatingTo(locationActivityMembersInjector);

    this.rideRequestPresenterProvider =
        new Factory<RideRequestPresenter>() {
          @Override
          public RideRequestPresenter get() {
            RideRequestPresenter provided = builder.applicationComponent.rideRequestPresenter();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Worked trace for a HomeActivity: this injector supplies RideRequestPresenter and
    // SharedPreference. Through the drawer injector it also gets LastLocation, and through the
    // base injector it gets the bus, preference and configuration members.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseNavigationDrawerActivityMembersInjector,
            rideRequestPresenterProvider,
            sharedPreferenceProvider);

    // AddCreditCard, RideDetail, Report and Rating activities get only the BaseActivity members,
    // through delegatingTo.
    this.addCreditCardActivityMembersInjector =
        MembersInjectors.<AddCreditCardActivity>delegatingTo(baseActivityMembersInjector);

    this.rideDetailActivityMembersInjector =
        MembersInjectors.<RideDetailActivity>delegatingTo(baseActivityMembersInjector);

    this.reportActivityMembersInjector =
        MembersInjectors.<ReportActivity>delegatingTo(baseActivityMembersInjector);

    // Built from the two threading providers and the rest client, with no user mapper.
    this.resetPasswordInteractorProvider =
        ResetPasswordInteractor_Factory.create(
            MembersInjectors.<ResetPasswordInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(resetPasswordInteractorProvider);

    // ResetPasswordActivity receives the BaseActivity members and a ResetPasswordPresenter built
    // from the interactor provider above.
    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, resetPasswordPresenterProvider);

    this.ratingActivityMembersInjector =
        MembersInjectors.<RatingActivity>delegatingTo(baseActivityMembersInjector);

    // Services have their own chain that does not pass through BaseActivity. BaseSocketService
    // gets the bus and LastLocation, with a no-op injector above it.
    this.baseSocketServiceMembersInjector =
        BaseSocketService_MembersInjector.create(
            MembersInjectors.noOp(), applicationBusProvider, lastLocationProvider);

    // SocketManager takes the shared preference, bus and rest client configuration providers, the
    // same three that BaseActivity receives.
    this.socketManagerProvider =
        SocketManager_Factory.create(
            MembersInjectors.<SocketManager>noOp(),
            sharedPreferenceProvider,
            applicationBusProvider,
            restClientConfigurationProvider);

    // A SocketService gets the BaseSocketService members plus a SocketManager.
    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(baseSocketServiceMembersInjector, socketManagerProvider);

    // This provider and the ones after it are not passed to any factory in this class. They back
    // only the matching accessor methods, which expose the parent's objects through this
    // component's interface.
    this.uiThreadHandlerProvider =
        new Factory<UiThreadHandler>() {
          @Override
          public UiThreadHandler get() {
            UiThreadHandler provided = builder.applicationComponent.uiThreadHandler();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.languageControllerProvider =
        new Factory<LanguageController>() {
          @Override
          public LanguageController get() {
            LanguageController provided = builder.applicationComponent.languageController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.locationSearchControllerProvider =
        new Factory<LocationSearchController>() {
          @Override
          public LocationSearchController get() {
            LocationSearchController provided = builder.applicationComponent.locationSearchController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.driversCacheProvider =
        new Factory<DriversCache>() {
          @Override
          public DriversCache get() {
            DriversCache provided = builder.applicationComponent.driversCache();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.socketServiceManagerProvider =
        new Factory<SocketServiceManager>() {
          @Override
          public SocketServiceManager get() {
            SocketServiceManager provided = builder.applicationComponent.socketServiceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.rideHandlerProvider =
        new Factory<RideHandler>() {
          @Override
          public RideHandler get() {
            RideHandler provided = builder.applicationComponent.rideHandler();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.rideViewModelProvider =
        new Factory<RideViewModel>() {
          @Override
          public RideViewModel get() {
            RideViewModel provided = builder.applicationComponent.rideViewModel();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.creditCardControllerProvider =
        new Factory<CreditCardController>() {
          @Override
          public CreditCardController get() {
            CreditCardController provided = builder.applicationComponent.creditCardController();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
  }

  /**
   * Each inject call runs the matching injector on an instance that already exists. The activity
   * has to call it before it reads any injected member.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SignupActivity signupActivity) {
    signupActivityMembersInjector.injectMembers(signupActivity);
  }

  @Override
  public void inject(ValidateMobileActivity validateMobileActivity) {
    validateMobileActivityMembersInjector.injectMembers(validateMobileActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(AddCreditCardActivity addCreditCardActivity) {
    addCreditCardActivityMembersInjector.injectMembers(addCreditCardActivity);
  }

  @Override
  public void inject(PaymentComponent paymentComponent) {
    MembersInjectors.<PaymentComponent>noOp().injectMembers(paymentComponent);
  }

  @Override
  public void inject(RideDetailActivity rideDetailActivity) {
    rideDetailActivityMembersInjector.injectMembers(rideDetailActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    reportActivityMembersInjector.injectMembers(reportActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    resetPasswordActivityMembersInjector.injectMembers(resetPasswordActivity);
  }

  @Override
  public void inject(RatingActivity ratingActivity) {
    ratingActivityMembersInjector.injectMembers(ratingActivity);
  }

  /**
   * Runs the service chain: bus, LastLocation, then SocketManager.
   */
  @Override
  public void inject(SocketService socketService) {
    socketServiceMembersInjector.injectMembers(socketService);
  }

  /**
   * Each accessor passes through to its provider, so every call queries the parent component again
   * and throws NullPointerException if the parent returns null.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return threadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return postExecutionThreadProvider.get();
  }

  @Override
  public UiThreadHandler uiThreadHandler() {
    return uiThreadHandlerProvider.get();
  }

  @Override
  public ApplicationBus applicationBus() {
    return applicationBusProvider.get();
  }

  @Override
  public RestClient restClient() {
    return restClientProvider.get();
  }

  @Override
  public SharedPreference sharedPreference() {
    return sharedPreferenceProvider.get();
  }

  @Override
  public LastLocation lastLocation() {
    return lastLocationProvider.get();
  }

  @Override
  public LanguageController languageController() {
    return languageControllerProvider.get();
  }

  @Override
  public LocationSearchController locationSearchController() {
    return locationSearchControllerProvider.get();
  }

  @Override
  public DriversCache driversCache() {
    return driversCacheProvider.get();
  }

  @Override
  public SocketServiceManager socketServiceManager() {
    return socketServiceManagerProvider.get();
  }

  @Override
  public RideRequestPresenter rideRequestPresenter() {
    return rideRequestPresenterProvider.get();
  }

  @Override
  public RideHandler rideHandler() {
    return rideHandlerProvider.get();
  }

  @Override
  public RestClientConfiguration restClientConfiguration() {
    return restClientConfigurationProvider.get();
  }

  @Override
  public RideViewModel rideViewModel() {
    return rideViewModelProvider.get();
  }

  @Override
  public CreditCardController creditCardController() {
    return creditCardControllerProvider.get();
  }

  /**
   * Collects the modules and the parent component. Each setter rejects null at once and returns
   * the builder for chaining. The factories wired in initialize keep a reference to this builder
   * and read applicationComponent from it on every request.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ResetPasswordModule resetPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule and applicationComponent are required, and each causes an
     * IllegalStateException if unset; resetPasswordModule gets a default instance when none was
     * given. For example, builder().applicationComponent(app).build() throws because
     * activityModule was never set.
     */
    public ResetPasswordComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (resetPasswordModule == null) {
        this.resetPasswordModule = new ResetPasswordModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }

    /**
     * Required before build(); the user mapper factory reads it.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional; build() creates a default ResetPasswordModule when this setter is skipped.
     */
    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      if (resetPasswordModule == null) {
        throw new NullPointerException("resetPasswordModule");
      }
      this.resetPasswordModule = resetPasswordModule;
      return this;
    }

    /**
     * Required before build(); it is the source of every unscoped application-level object exposed
     * or injected by this component.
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
