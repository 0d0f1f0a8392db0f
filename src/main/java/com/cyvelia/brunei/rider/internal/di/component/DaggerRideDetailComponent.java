/*
 * Builds the object graph for ride-detail screens on top of a parent ApplicationComponent. The
 * Builder collects the parent and modules, then the private constructor's initialize step creates
 * every Provider and MembersInjector once, in dependency order. Most providers forward to the
 * matching parent method and reject a null result, so the bus, rest client, executors and similar
 * objects come from the parent on each request. Each inject method hands an activity, fragment or
 * service to its members injector, which fills that class's fields and, through a chained base
 * injector, its superclasses' fields. The remaining public methods re-expose parent objects
 * through those same forwarding providers.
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
import com.cyvelia.brunei.rider.internal.di.module.RideDetailModule;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
import com.cyvelia.brunei.rider.presenter.LoginPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.RideDetailPresenter_Factory;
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
import com.cyvelia.brunei.rider.view.fragment.BaseFragment;
import com.cyvelia.brunei.rider.view.fragment.BaseFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RideDetailFragment;
import com.cyvelia.brunei.rider.view.fragment.RideDetailFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one members injector per injectable class and one provider per binding. All of them are
 * assigned once in initialize and only read afterwards, so an instance is fully wired as soon as
 * Builder.build returns.
 */
public final class DaggerRideDetailComponent implements RideDetailComponent {
  /**
   * Top of the activity injector chain: every other activity injector either wraps this one or
   * delegates to it. A change to BaseActivity's injected fields therefore reaches all of them.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private MembersInjector<ValidateMobileActivity> validateMobileActivityMembersInjector;

  /**
   * Not built from its own fields: initialize points it at the LocationActivity injector. The
   * drawer activity therefore gets LastLocation and the BaseActivity fields, and HomeActivity
   * builds on top of it.
   */
  private MembersInjector<BaseNavigationDrawerActivity> baseNavigationDrawerActivityMembersInjector;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<AddCreditCardActivity> addCreditCardActivityMembersInjector;

  private MembersInjector<RideDetailActivity> rideDetailActivityMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<RatingActivity> ratingActivityMembersInjector;

  /**
   * Start of a separate injector chain for the socket service. It shares providers with the
   * activity chain but no injectors.
   */
  private MembersInjector<BaseSocketService> baseSocketServiceMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  /**
   * Start of the fragment injector chain, from which SelectMapFragment and RideDetailFragment
   * extend.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<SelectMapFragment> selectMapFragmentMembersInjector;

  private MembersInjector<RideDetailFragment> rideDetailFragmentMembersInjector;

  /**
   * This provider and the others that forward to the parent do not cache anything. Each get asks
   * the parent component again, so instance lifetime is decided by the parent, not here.
   */
  private Provider<ApplicationBus> applicationBusProvider;

  private Provider<SharedPreference> sharedPreferenceProvider;

  private Provider<RestClientConfiguration> restClientConfigurationProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<RestClient> restClientProvider;

  /**
   * The one binding this class caches. ScopedProvider keeps the first UserMapper it creates and
   * returns that same object for the life of this component instance.
   */
  private Provider<UserMapper> provideUserMapperProvider;

  private Provider<SignupInteractor> signupInteractorProvider;

  private Provider<SignupPresenter> signupPresenterProvider;

  /**
   * Feeds both CountryCodeHelper construction and the public context() method.
   */
  private Provider<Context> contextProvider;

  private Provider<CountryCodeHelper> countryCodeHelperProvider;

  private Provider<MobileCodeInteractor> mobileCodeInteractorProvider;

  private Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;

  private Provider<ValidateMobilePresenter> validateMobilePresenterProvider;

  private Provider<LastLocation> lastLocationProvider;

  private Provider<RideRequestPresenter> rideRequestPresenterProvider;

  private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private Provider<SocketManager> socketManagerProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * This provider and the ones down to creditCardControllerProvider are read only by the matching
   * provision methods below. No members injector in this class takes them.
   */
  private Provider<UiThreadHandler> uiThreadHandlerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<LocationSearchController> locationSearchControllerProvider;

  private Provider<DriversCache> driversCacheProvider;

  private Provider<SocketServiceManager> socketServiceManagerProvider;

  private Provider<RideHandler> rideHandlerProvider;

  private Provider<RideViewModel> rideViewModelProvider;

  private Provider<CreditCardController> creditCardControllerProvider;

  private Provider<UserLoginInteractor> userLoginInteractorProvider;

  private Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider;

  private Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * parts. The assert runs only when JVM assertions are enabled; otherwise a null builder fails
   * inside initialize.
   */
  private DaggerRideDetailComponent(DaggerRideDetailComponent.Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: set activityModule and applicationComponent on the returned builder, then call build.
   * RideDetailModule is optional.
   */
  public static DaggerRideDetailComponent.Builder builder() {
    return new DaggerRideDetailComponent.Builder();
  }

  /**
   * Assigns every field in an order where each provider or injector is created after everything it
   * is handed. The create calls receive the provider fields themselves, so moving a block above
   * one of its inputs would pass a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerRideDetailComponent.Builder builder) {

    // The anonymous factory keeps a reference to the builder and reads
    // builder.applicationComponent on every get, not once at build time. A null from the parent
    // becomes a NullPointerException here, so it never reaches an injected field. The forwarding
    // providers below follow the same pattern.
    this.applicationBusProvider =
        new Factory<ApplicationBus>() {
          @Override
          public ApplicationBus get() {
            ApplicationBus provided = builder.applicationComponent.applicationBus();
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

    // noOp as the supertype injector makes BaseActivity the root of the activity chain. The three
    // providers supply its injected fields, so those three must already be assigned above.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            sharedPreferenceProvider,
            restClientConfigurationProvider);

    // The executor providers are assigned before the interactor factories below because every
    // interactor receives them.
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

    // The login factories are not wrapped in ScopedProvider, so each get builds a new interactor
    // from the shared executor providers. The noOp argument means the interactor has no field
    // injection of its own.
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

    // Each LoginPresenter built here receives its own three interactors, because none of the three
    // interactor factories caches.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            userLoginInteractorProvider,
            userFacebookLoginInteractorProvider,
            userGoogleLoginInteractorProvider);

    // Passing baseActivityMembersInjector lets LoginActivity's injector fill the BaseActivity
    // fields as well as the presenter.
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

    // Reads builder.activityModule once here; build has already guaranteed it is non-null.
    // Example: a SignupInteractor and a MobileCodeInteractor created from the same component
    // receive the same UserMapper, while a second component gets its own.
    this.provideUserMapperProvider =
        ScopedProvider.create(
            ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

    // Needs the executors, the rest client, the cached UserMapper and preferences, so it must
    // follow all four of those assignments.
    this.signupInteractorProvider =
        SignupInteractor_Factory.create(
            MembersInjectors.<SignupInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider,
            provideUserMapperProvider,
            sharedPreferenceProvider);

    this.signupPresenterProvider = SignupPresenter_Factory.create(signupInteractorProvider);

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

    // Builds a new CountryCodeHelper on each get from the Context the parent returns at that
    // moment.
    this.countryCodeHelperProvider = CountryCodeHelper_Factory.create(contextProvider);

    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(
            baseActivityMembersInjector, signupPresenterProvider, countryCodeHelperProvider);

    // Shares the cached UserMapper with the signup interactor; the resend interactor below needs
    // no mapper.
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

    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(
            baseActivityMembersInjector, lastLocationProvider);

    // BaseNavigationDrawerActivity adds no fields of its own, so this simply reuses the
    // LocationActivity injector. It must come after locationActivityMembersInjector is assigned.
    this.baseNavigationDrawerActivityMembersInjector =
        MembersInjectors.delegatingTo(locationActivityMembersInjector);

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

    // Chained on the drawer injector, so a HomeActivity receives three layers: the BaseActivity
    // fields, LastLocation, then the ride request presenter from the parent and preferences.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseNavigationDrawerActivityMembersInjector,
            rideRequestPresenterProvider,
            sharedPreferenceProvider);

    // AddCreditCardActivity, RideDetailActivity, ReportActivity and RatingActivity add no injected
    // fields here. Each only gets BaseActivity's fields through delegation.
    this.addCreditCardActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.rideDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.reportActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.resetPasswordInteractorProvider =
        ResetPasswordInteractor_Factory.create(
            MembersInjectors.<ResetPasswordInteractor>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(resetPasswordInteractorProvider);

    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, resetPasswordPresenterProvider);

    this.ratingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // The service chain: the socket service base gets the bus and LastLocation, and SocketService
    // adds a SocketManager on top.
    this.baseSocketServiceMembersInjector =
        BaseSocketService_MembersInjector.create(
            MembersInjectors.noOp(), applicationBusProvider, lastLocationProvider);

    // SocketManager's factory is not cached, so each injected SocketService receives a new manager
    // built from preferences, the bus and the rest configuration.
    this.socketManagerProvider =
        SocketManager_Factory.create(
            MembersInjectors.<SocketManager>noOp(),
            sharedPreferenceProvider,
            applicationBusProvider,
            restClientConfigurationProvider);

    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(
            baseSocketServiceMembersInjector, socketManagerProvider);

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
            LocationSearchController provided =
                builder.applicationComponent.locationSearchController();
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

    // The fragment chain: BaseFragment gets the bus, SelectMapFragment adds LastLocation, and
    // RideDetailFragment adds its presenter.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), applicationBusProvider);

    this.selectMapFragmentMembersInjector =
        SelectMapFragment_MembersInjector.create(
            baseFragmentMembersInjector, lastLocationProvider);

    // RideDetailPresenter_Factory.create() takes no providers, so the presenter draws nothing from
    // this graph. It is not wrapped in ScopedProvider, so this component does not cache it.
    this.rideDetailFragmentMembersInjector =
        RideDetailFragment_MembersInjector.create(
            selectMapFragmentMembersInjector, RideDetailPresenter_Factory.create());
  }

  /**
   * Overloads are chosen by the argument's static type. A LoginActivity passed as a BaseActivity
   * lands here and gets only BaseActivity's fields, not its presenter.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Fills the BaseActivity fields and the LoginPresenter, each call getting a freshly built
   * presenter.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SignupActivity signupActivity) {
    // Fills the base fields plus a new SignupPresenter and CountryCodeHelper.
    signupActivityMembersInjector.injectMembers(signupActivity);
  }

  @Override
  public void inject(ValidateMobileActivity validateMobileActivity) {
    validateMobileActivityMembersInjector.injectMembers(validateMobileActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Runs the three-level chain: base fields, LastLocation, then the presenter and preferences.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(AddCreditCardActivity addCreditCardActivity) {
    // Only BaseActivity fields, through the delegating injector.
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

  @Override
  public void inject(SocketService socketService) {
    // Uses the service chain, so the socket service gets the bus, LastLocation and a new
    // SocketManager.
    socketServiceMembersInjector.injectMembers(socketService);
  }

  /**
   * Provision methods forward to the same providers the injectors use. Each call asks the parent
   * again and fails with NullPointerException if the parent returns null.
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

  /**
   * Returns whatever the parent returns. The same provider feeds HomeActivity injection, so both
   * see the parent's lifetime for this presenter.
   */
  @Override
  public RideRequestPresenter rideRequestPresenter() {
    return rideRequestPresenterProvider.get();
  }

  @Override
  public RideHandler rideHandler() {
    return rideHandlerProvider.get();
  }

  /**
   * Same provider that BaseActivity and SocketManager construction read, so all three see the
   * parent's configuration at the time of each call.
   */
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

  @Override
  public void inject(RideDetailFragment rideDetailFragment) {
    // Runs the three-level fragment chain: the bus, LastLocation, then the fragment's own
    // presenter.
    rideDetailFragmentMembersInjector.injectMembers(rideDetailFragment);
  }

  /**
   * Collects the parent component and modules. The setters return the builder for chaining and
   * reject null at once, while build checks that the required parts were set.
   */
  public static final class Builder {
    /**
     * Optional: build fills in a default instance when none was set.
     */
    private RideDetailModule rideDetailModule;

    /**
     * Required. The forwarding providers read this field through the builder on each get rather
     * than copying it.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Required. initialize reads it once to set up the cached UserMapper provider.
     */
    private ActivityModule activityModule;

    private Builder() {}

    /**
     * Checks activityModule before applicationComponent, so with both missing the activityModule
     * message is thrown. Example: builder().applicationComponent(app).build() fails with
     * "activityModule must be set"; adding activityModule(m) succeeds and fills in a new
     * RideDetailModule.
     */
    public RideDetailComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (rideDetailModule == null) {
        this.rideDetailModule = new RideDetailModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRideDetailComponent(this);
    }

    /**
     * Null fails here with NullPointerException rather than later in build. Setting it again
     * replaces the earlier module, and the last one set before build is the one initialize reads.
     */
    public DaggerRideDetailComponent.Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional setter: leaving it out lets build create a default instance.
     */
    public DaggerRideDetailComponent.Builder rideDetailModule(RideDetailModule rideDetailModule) {
      if (rideDetailModule == null) {
        throw new NullPointerException("rideDetailModule");
      }
      this.rideDetailModule = rideDetailModule;
      return this;
    }

    /**
     * Because the forwarding providers read this field through the builder on every get, setting
     * it again after build changes what an already built component returns.
     */
    public DaggerRideDetailComponent.Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
