/*
 * Builds and holds the object graph for the payment screen, and also injects the login, signup,
 * mobile-validation, location, home, password-reset, card, ride-detail, report, rating and
 * socket-service targets. The Builder collects an ActivityModule, a PaymentModule and an
 * ApplicationComponent; build checks them, and the constructor runs initialize once to fill every
 * provider and injector field. Providers come in three kinds: bridge factories that ask the
 * application component for an object on each get and reject null; class or module factories that
 * build a fresh object on each get; and ScopedProvider wrappers that keep one instance for the
 * life of this component. Members injectors are chained to the injector of the parent class, so a
 * subclass also receives inherited fields. Each inject method hands its target to the matching
 * injector, and each accessor method returns what the matching bridge provider yields.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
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
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler_Factory;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor_Factory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideUserMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule_ProvideAddCreditCardInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule_ProvideDeleteCreditCardInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule_ProvideGetCreditCardsInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule_ProvideGetUserInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule_ProvidePaymentPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule_ProvideSetDefaultCardInteractorFactory;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
import com.cyvelia.brunei.rider.presenter.LoginPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;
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
import com.cyvelia.brunei.rider.view.fragment.BaseFragment;
import com.cyvelia.brunei.rider.view.fragment.BaseFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements PaymentComponent by holding one provider or members injector per dependency and
 * target. All fields are assigned only inside initialize, which the private constructor runs
 * before the instance is handed out, so every inject and accessor call sees a complete graph.
 * Instances come only from the Builder, which enforces the required inputs first.
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * Bridge to the application component; it is also passed to the BaseActivity, BaseFragment,
   * BaseSocketService and SocketManager wiring, so all of them share whatever bus the application
   * component returns.
   */
  private Provider<ApplicationBus> applicationBusProvider;

  private Provider<SharedPreference> sharedPreferenceProvider;

  private Provider<RestClientConfiguration> restClientConfigurationProvider;

  /**
   * Parent injector for BaseActivity fields. The login, signup, mobile-validation, location,
   * reset-password, add-card, ride-detail, report and rating injectors all run it, directly or
   * through another injector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<UserLoginInteractor> userLoginInteractorProvider;

  private Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider;

  private Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RestClient> restClientProvider;

  /**
   * Scoped, so one UserMapper is created per component and shared by the signup, mobile-code and
   * add-card interactors.
   */
  private Provider<UserMapper> provideUserMapperProvider;

  private Provider<SignupInteractor> signupInteractorProvider;

  private Provider<SignupPresenter> signupPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<CountryCodeHelper> countryCodeHelperProvider;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private Provider<MobileCodeInteractor> mobileCodeInteractorProvider;

  private Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;

  private Provider<ValidateMobilePresenter> validateMobilePresenterProvider;

  private MembersInjector<ValidateMobileActivity> validateMobileActivityMembersInjector;

  private Provider<LastLocation> lastLocationProvider;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  /**
   * Delegates to the LocationActivity injector, so drawer activities receive the BaseActivity
   * fields plus the last location.
   */
  private MembersInjector<BaseNavigationDrawerActivity> baseNavigationDrawerActivityMembersInjector;

  private Provider<RideRequestPresenter> rideRequestPresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<AddCreditCardActivity> addCreditCardActivityMembersInjector;

  private MembersInjector<RideDetailActivity> rideDetailActivityMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<RatingActivity> ratingActivityMembersInjector;

  private MembersInjector<BaseSocketService> baseSocketServiceMembersInjector;

  private Provider<SocketManager> socketManagerProvider;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private Provider<UiThreadHandler> uiThreadHandlerProvider;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<LocationSearchController> locationSearchControllerProvider;

  private Provider<DriversCache> driversCacheProvider;

  private Provider<SocketServiceManager> socketServiceManagerProvider;

  private Provider<RideHandler> rideHandlerProvider;

  private Provider<RideViewModel> rideViewModelProvider;

  private Provider<CreditCardController> creditCardControllerProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Scoped: the first get builds the interactor through PaymentModule, and later gets return that
   * same instance.
   */
  private Provider<GetCreditCardsInteractor> provideGetCreditCardsInteractorProvider;

  /**
   * Not scoped, unlike the get-cards and add-card providers: each get asks PaymentModule for a new
   * interactor.
   */
  private Provider<SetDefaultCardInteractor> provideSetDefaultCardInteractorProvider;

  private Provider<DeleteCreditCardInteractor> provideDeleteCreditCardInteractorProvider;

  private Provider<AddCreditCardInteractor> provideAddCreditCardInteractorProvider;

  private Provider<RiderServicesHandler> riderServicesHandlerProvider;

  private Provider<GetUserInteractor> provideGetUserInteractorProvider;

  /**
   * Scoped, so every PaymentFragment injected through one component instance receives the same
   * presenter.
   */
  private Provider<PaymentPresenter> providePaymentPresenterProvider;

  private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;

  /**
   * The assert only checks when JVM assertions are enabled. A null builder otherwise fails inside
   * initialize at the first field it reads.
   */
  private DaggerPaymentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for building a component; see Builder.build for which inputs are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the fields passed to it. If
   * a line moved above the assignment of a provider it uses, that provider would be captured as
   * null, and the failure would only show up at the first get. The bridge factories below keep a
   * reference to the builder and read builder.applicationComponent on every get, not once. The
   * module-backed factories read builder.activityModule and builder.paymentModule here, once.
   */
  private void initialize(final Builder builder) {

    // Bridge pattern used for every object taken from the application component. Each get calls
    // the component method anew with no caching, so whether the same instance comes back depends
    // only on the application component. A null result raises NullPointerException at get time,
    // not at build time.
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
            RestClientConfiguration provided =
                builder.applicationComponent.restClientConfiguration();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The noOp parent injector means BaseActivity inherits no injected fields. This injector then
    // sets the bus, shared preference and REST client configuration.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            sharedPreferenceProvider,
            restClientConfigurationProvider);

    // Thread executor and post-execution thread bridges are passed together to every interactor
    // factory below.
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

    // Each of the three login interactor factories builds a new interactor on each get. The noOp
    // injector sets no extra fields after construction.
    this.userLoginInteractorProvider =
        UserLoginInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.userFacebookLoginInteractorProvider =
        UserFacebookLoginInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.userGoogleLoginInteractorProvider =
        UserGoogleLoginInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Unscoped, so each LoginActivity injection builds a new presenter with three new interactors.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            userLoginInteractorProvider,
            userFacebookLoginInteractorProvider,
            userGoogleLoginInteractorProvider);

    // Injecting a LoginActivity first runs the BaseActivity injector for inherited fields, then
    // sets the login presenter.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(baseActivityMembersInjector, loginPresenterProvider);

    // The REST client bridge feeds signup, mobile code, reset password, the payment card
    // interactors and RiderServicesHandler.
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

    // builder.activityModule is read now, so build must already have rejected a null module.
    // ScopedProvider then keeps the first UserMapper for later gets.
    this.provideUserMapperProvider =
        ScopedProvider.create(ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

    // The signup interactor needs six inputs, including the scoped mapper and the shared
    // preference bridge. A new interactor is built on each get.
    this.signupInteractorProvider =
        SignupInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider,
            provideUserMapperProvider,
            sharedPreferenceProvider);

    // A new SignupPresenter and a new SignupInteractor are built for each get.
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

    // CountryCodeHelper is built from the application Context on each get; it is used only by the
    // signup injector.
    this.countryCodeHelperProvider = CountryCodeHelper_Factory.create(contextProvider);

    // SignupActivity receives the BaseActivity fields, then the presenter and the country code
    // helper.
    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(
            baseActivityMembersInjector, signupPresenterProvider, countryCodeHelperProvider);

    // The mobile-code interactor shares the scoped UserMapper. The resend interactor below does
    // not take a mapper.
    this.mobileCodeInteractorProvider =
        MobileCodeInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider,
            provideUserMapperProvider);

    this.resendMobileCodeInteractorProvider =
        ResendMobileCodeInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    // ValidateMobilePresenter gets one new interactor of each kind per get.
    this.validateMobilePresenterProvider =
        ValidateMobilePresenter_Factory.create(
            mobileCodeInteractorProvider, resendMobileCodeInteractorProvider);

    this.validateMobileActivityMembersInjector =
        ValidateMobileActivity_MembersInjector.create(
            baseActivityMembersInjector, validateMobilePresenterProvider);

    // The last-location bridge is used by LocationActivity and by BaseSocketService.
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

    // LocationActivity adds only the last location on top of the BaseActivity fields.
    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(baseActivityMembersInjector, lastLocationProvider);

    // No fields of its own are set here. Injecting a drawer activity runs the LocationActivity
    // injector, which also runs the BaseActivity injector.
    this.baseNavigationDrawerActivityMembersInjector =
        MembersInjectors.delegatingTo(locationActivityMembersInjector);

    // The ride request presenter comes from the application component, not from a factory here, so
    // this component never builds one.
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

    // HomeActivity injection runs three levels: BaseActivity fields, then the last location, then
    // the presenter and shared preference. For example, a HomeActivity ends up with bus, shared
    // preference, REST client configuration, last location, ride request presenter and shared
    // preference again through its own field.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseNavigationDrawerActivityMembersInjector,
            rideRequestPresenterProvider,
            sharedPreferenceProvider);

    // AddCreditCardActivity, RideDetailActivity, ReportActivity and RatingActivity have no
    // injector of their own and receive only the BaseActivity fields.
    this.addCreditCardActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.rideDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.reportActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // The reset-password interactor uses REST but no mapper. A new interactor, and a new presenter
    // below, are built for each injection.
    this.resetPasswordInteractorProvider =
        ResetPasswordInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    this.resetPasswordPresenterProvider = ResetPasswordPresenter_Factory.create(resetPasswordInteractorProvider);

    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, resetPasswordPresenterProvider);

    this.ratingActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // BaseSocketService has no injected parent and receives the bus and last location.
    this.baseSocketServiceMembersInjector =
        BaseSocketService_MembersInjector.create(
            MembersInjectors.noOp(), applicationBusProvider, lastLocationProvider);

    // A new SocketManager is built on each get from the shared preference, bus and REST
    // configuration bridges.
    this.socketManagerProvider =
        SocketManager_Factory.create(
            MembersInjectors.noOp(),
            sharedPreferenceProvider,
            applicationBusProvider,
            restClientConfigurationProvider);

    // SocketService injection sets the BaseSocketService fields first, then the SocketManager.
    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(baseSocketServiceMembersInjector, socketManagerProvider);

    // This bridge and the language, location search, drivers cache, socket service manager, ride
    // handler and ride view model bridges below are read only by the accessor methods further
    // down.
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

    // The credit card controller bridge serves both its accessor and the PaymentFragment injector.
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

    // BaseFragment inherits nothing injected and gets only the application bus.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), applicationBusProvider);

    // Get-cards uses module factory inputs taken from the application component bridges, and the
    // ScopedProvider keeps the first interactor.
    this.provideGetCreditCardsInteractorProvider =
        ScopedProvider.create(PaymentModule_ProvideGetCreditCardsInteractorFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    this.provideSetDefaultCardInteractorProvider =
        PaymentModule_ProvideSetDefaultCardInteractorFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);

    this.provideDeleteCreditCardInteractorProvider =
        PaymentModule_ProvideDeleteCreditCardInteractorFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);

    // Add-card also takes the scoped UserMapper, so it shares that mapper with signup and mobile
    // code within this component.
    this.provideAddCreditCardInteractorProvider =
        ScopedProvider.create(PaymentModule_ProvideAddCreditCardInteractorFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideUserMapperProvider));

    // RiderServicesHandler is built from the REST client and shared preference, and is used only
    // as input to the get-user interactor.
    this.riderServicesHandlerProvider =
        RiderServicesHandler_Factory.create(restClientProvider, sharedPreferenceProvider);

    // The get-user interactor is scoped and depends on RiderServicesHandler instead of the REST
    // client directly.
    this.provideGetUserInteractorProvider =
        ScopedProvider.create(PaymentModule_ProvideGetUserInteractorFactory.create(builder.paymentModule, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider));

    // The presenter draws on four card interactors, the get-user interactor and shared preference.
    // It is scoped, so this wiring runs once per component, on the first get.
    this.providePaymentPresenterProvider =
        ScopedProvider.create(PaymentModule_ProvidePaymentPresenterFactory.create(builder.paymentModule, provideGetCreditCardsInteractorProvider, provideSetDefaultCardInteractorProvider, provideDeleteCreditCardInteractorProvider, sharedPreferenceProvider, provideAddCreditCardInteractorProvider, provideGetUserInteractorProvider));

    // PaymentFragment receives the BaseFragment bus first, then the scoped presenter and the
    // credit card controller.
    this.paymentFragmentMembersInjector =
        PaymentFragment_MembersInjector.create(
            baseFragmentMembersInjector, providePaymentPresenterProvider, creditCardControllerProvider);
  }

  /**
   * Each inject method passes its target to the injector built in initialize; fields are set in
   * place and nothing is returned.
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

  /**
   * The noOp injector leaves the passed component unchanged.
   */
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
    socketServiceMembersInjector.injectMembers(socketService);

  }

  /**
   * Each accessor delegates to a bridge provider, so every call goes to the application component
   * again and throws NullPointerException if it returns null.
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
   * The PaymentFragment gets the same presenter on every injection through this component, because
   * its provider is scoped.
   */
  @Override
  public void inject(PaymentFragment paymentFragment) {
    paymentFragmentMembersInjector.injectMembers(paymentFragment);

  }

  /**
   * Collects the three inputs for the component; each setter returns the builder for chaining, and
   * calling one twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PaymentModule paymentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * ActivityModule and ApplicationComponent are required and raise IllegalStateException if
     * missing, with activityModule checked first. PaymentModule is optional and defaults to a new
     * instance. For example, builder().applicationComponent(app).activityModule(module).build()
     * succeeds with a default PaymentModule, while omitting activityModule fails before any
     * default is applied.
     */
    public PaymentComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPaymentComponent(this);
    }

    /**
     * A null argument fails right away with NullPointerException naming the parameter, so build
     * only has to check for inputs that were never set.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Setting a module here skips the default instance that build would otherwise create.
     */
    public Builder paymentModule(PaymentModule paymentModule) {
      if (paymentModule == null) {
        throw new NullPointerException("paymentModule");
      }
      this.paymentModule = paymentModule;
      return this;
    }

    /**
     * The bridge factories read this field on every get, so the value held when those calls run is
     * the one the component uses.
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
