/*
 * Builds the dependency graph for the problem-report fragment, and for the login, signup, home and
 * other activities and the socket service that use it. Values owned by the parent
 * ApplicationComponent come in through thin wrapper providers that ask the parent on every request
 * and reject null. Interactors, presenters and mappers are made by factories that pull their
 * inputs from those providers. The Builder must be given an ActivityModule and an
 * ApplicationComponent before build(); build() then runs initialize() once through the private
 * constructor. After that, each inject() call hands its argument to one members injector, and each
 * provision method forwards to one provider.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;
import com.cyvelia.brunei.core.domain.interactor.GetReasonsProblemInteractor;
import com.cyvelia.brunei.core.domain.interactor.PostReportProblemInteractor;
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
import com.cyvelia.brunei.core.rest.mapper.ReasonMapper;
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
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideReasonMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideUserMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ReportModule;
import com.cyvelia.brunei.rider.internal.di.module.ReportModule_ProvideGetReasonsProblemInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.ReportModule_ProvidePostReportProblemInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.ReportModule_ProvideRideReportPbPresenterFactory;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
import com.cyvelia.brunei.rider.presenter.LoginPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter;
import com.cyvelia.brunei.rider.presenter.ResetPasswordPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.RideReportPbPresenter;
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
import com.cyvelia.brunei.rider.view.fragment.RideReportPbFragment;
import com.cyvelia.brunei.rider.view.fragment.RideReportPbFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ReportComponent with one Provider or MembersInjector field per binding. Every field
 * is assigned only inside initialize(), and the only way to get an instance is Builder.build().
 */
public final class DaggerReportComponent implements ReportComponent {
    private Provider<ApplicationBus> applicationBusProvider;
    private Provider<SharedPreference> sharedPreferenceProvider;
    private Provider<RestClientConfiguration> restClientConfigurationProvider;
    /**
     * Injects BaseActivity's fields. Every activity injector in this component either extends this
     * one or delegates to it, directly or through LocationActivity's injector, so the bus,
     * preferences and REST configuration reach every injected activity.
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
     * Held in a ScopedProvider, so one UserMapper is built on first use and then shared by the
     * signup and mobile-code interactors for the life of this component.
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
    private Provider<PostReportProblemInteractor> providePostReportProblemInteractorProvider;
    private Provider<ReasonMapper> provideReasonMapperProvider;
    private Provider<GetReasonsProblemInteractor> provideGetReasonsProblemInteractorProvider;
    /**
     * Scoped like the mappers, so every RideReportPbFragment injected through the same component
     * receives the same presenter instance.
     */
    private Provider<RideReportPbPresenter> provideRideReportPbPresenterProvider;
    private MembersInjector<RideReportPbFragment> rideReportPbFragmentMembersInjector;

    /**
     * The assert only runs when assertions are enabled. In normal runs a null builder is not
     * caught here; it fails with NullPointerException inside initialize() when
     * builder.activityModule is first read.
     */
    private DaggerReportComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with no modules and no parent set; build() enforces which of them
     * are required.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every field in dependency order. Each create() call receives the provider objects as
     * they are at that moment, so a provider must be assigned before any statement that passes it
     * on. Moving a block above its inputs would hand null into a factory, and that would only fail
     * later, at the first get() or injectMembers(). The anonymous wrappers capture the builder
     * itself and read builder.applicationComponent on each get(), not here.
     */
    private void initialize(final Builder builder) {

        // Each get() asks the parent component again and adds no caching of its own. Whether
        // callers share one bus therefore depends entirely on how the parent provides it. The same
        // wrapper pattern repeats for every parent-backed provider below.
        this.applicationBusProvider = new Factory<ApplicationBus>() {
            @Override
            public ApplicationBus get() {
                ApplicationBus provided = builder.applicationComponent.applicationBus();
                if (provided == null) {
                    // A parent that returns null is noticed only when something first asks for
                    // this value, not when build() runs.
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.sharedPreferenceProvider = new Factory<SharedPreference>() {
            @Override
            public SharedPreference get() {
                SharedPreference provided = builder.applicationComponent.sharedPreference();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.restClientConfigurationProvider = new Factory<RestClientConfiguration>() {
            @Override
            public RestClientConfiguration get() {
                RestClientConfiguration provided = builder.applicationComponent.restClientConfiguration();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // BaseActivity has no injected supertype here, so the parent injector is noOp. The three
        // providers must already be assigned, which is why the three wrappers above come first.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        this.applicationBusProvider,
                        this.sharedPreferenceProvider,
                        this.restClientConfigurationProvider);

        // The executor and post-execution thread providers feed every interactor factory below, so
        // both must exist before the first interactor is wired.
        this.threadExecutorProvider = new Factory<ThreadExecutor>() {
            @Override
            public ThreadExecutor get() {
                ThreadExecutor provided = builder.applicationComponent.threadExecutor();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
            @Override
            public PostExecutionThread get() {
                PostExecutionThread provided = builder.applicationComponent.postExecutionThread();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Unscoped factory: each get() constructs a new UserLoginInteractor. The noOp injector
        // passed first means no field injection follows construction. The Facebook and Google
        // interactors below are wired the same way.
        this.userLoginInteractorProvider =
                UserLoginInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider);

        this.userFacebookLoginInteractorProvider =
                UserFacebookLoginInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider);

        this.userGoogleLoginInteractorProvider =
                UserGoogleLoginInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider);

        // LoginPresenter is also unscoped, so each LoginActivity injection builds a fresh
        // presenter together with three fresh interactors.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        this.userLoginInteractorProvider,
                        this.userFacebookLoginInteractorProvider,
                        this.userGoogleLoginInteractorProvider);

        // Chains to the BaseActivity injector, so a login screen gets the base fields as well as
        // its presenter.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        this.baseActivityMembersInjector, this.loginPresenterProvider);

        this.restClientProvider = new Factory<RestClient>() {
            @Override
            public RestClient get() {
                RestClient provided = builder.applicationComponent.restClient();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // builder.activityModule is read once here and kept by the factory. Later changes to the
        // Builder's module do not reach this component. The ScopedProvider caches the first
        // UserMapper that the module's provider method returns.
        this.provideUserMapperProvider =
                ScopedProvider.create(ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

        // Signup needs the REST client, the cached mapper and preferences as well as the two
        // thread providers. All five must be assigned before this call.
        this.signupInteractorProvider =
                SignupInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.restClientProvider,
                        this.provideUserMapperProvider,
                        this.sharedPreferenceProvider);

        this.signupPresenterProvider = SignupPresenter_Factory.create(this.signupInteractorProvider);

        this.contextProvider = new Factory<Context>() {
            @Override
            public Context get() {
                Context provided = builder.applicationComponent.context();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Each get() builds a new CountryCodeHelper from whatever Context the parent returns at
        // that moment.
        this.countryCodeHelperProvider = CountryCodeHelper_Factory.create(this.contextProvider);

        // A signup screen gets the base fields plus a presenter and a country-code helper. Both
        // are unscoped, so each is new per injection.
        this.signupActivityMembersInjector =
                SignupActivity_MembersInjector.create(
                        this.baseActivityMembersInjector,
                        this.signupPresenterProvider,
                        this.countryCodeHelperProvider);

        // Uses the same cached UserMapper as SignupInteractor, because both read
        // provideUserMapperProvider.
        this.mobileCodeInteractorProvider =
                MobileCodeInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.restClientProvider,
                        this.provideUserMapperProvider);

        // Unlike MobileCodeInteractor, this factory gets no mapper: only the threads and the REST
        // client.
        this.resendMobileCodeInteractorProvider =
                ResendMobileCodeInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.restClientProvider);

        this.validateMobilePresenterProvider =
                ValidateMobilePresenter_Factory.create(
                        this.mobileCodeInteractorProvider, this.resendMobileCodeInteractorProvider);

        this.validateMobileActivityMembersInjector =
                ValidateMobileActivity_MembersInjector.create(
                        this.baseActivityMembersInjector, this.validateMobilePresenterProvider);

        // LastLocation is read by both the LocationActivity injector and the BaseSocketService
        // injector, so this wrapper must come before both.
        this.lastLocationProvider = new Factory<LastLocation>() {
            @Override
            public LastLocation get() {
                LastLocation provided = builder.applicationComponent.lastLocation();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Adds LastLocation on top of the BaseActivity fields, and is itself the base for the
        // drawer and home chains.
        this.locationActivityMembersInjector =
                LocationActivity_MembersInjector.create(
                        this.baseActivityMembersInjector, this.lastLocationProvider);

        // delegatingTo forwards straight to the LocationActivity injector. A
        // BaseNavigationDrawerActivity therefore receives exactly what a LocationActivity does,
        // and nothing more is injected at this level.
        this.baseNavigationDrawerActivityMembersInjector =
                MembersInjectors.delegatingTo(this.locationActivityMembersInjector);

        this.rideRequestPresenterProvider = new Factory<RideRequestPresenter>() {
            @Override
            public RideRequestPresenter get() {
                RideRequestPresenter provided = builder.applicationComponent.rideRequestPresenter();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Injects through HomeActivity, BaseNavigationDrawerActivity, LocationActivity and
        // BaseActivity, so a home screen ends up with the bus, REST configuration, LastLocation
        // and the ride request presenter. Preferences arrive through both its own injector and
        // BaseActivity's. The two come from the same wrapper, so they match whenever the parent
        // returns one shared instance.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        this.baseNavigationDrawerActivityMembersInjector,
                        this.rideRequestPresenterProvider,
                        this.sharedPreferenceProvider);

        // These activities get only BaseActivity's fields, so injecting one of them does the same
        // work as injecting a plain BaseActivity. The same holds for the ride detail, report and
        // rating injectors.
        this.addCreditCardActivityMembersInjector =
                MembersInjectors.delegatingTo(this.baseActivityMembersInjector);

        this.rideDetailActivityMembersInjector =
                MembersInjectors.delegatingTo(this.baseActivityMembersInjector);

        this.reportActivityMembersInjector = MembersInjectors.delegatingTo(this.baseActivityMembersInjector);

        // The reset-password interactor and presenter are unscoped, so each ResetPasswordActivity
        // injection builds new ones.
        this.resetPasswordInteractorProvider =
                ResetPasswordInteractor_Factory.create(
                        MembersInjectors.noOp(),
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.restClientProvider);

        this.resetPasswordPresenterProvider =
                ResetPasswordPresenter_Factory.create(this.resetPasswordInteractorProvider);

        this.resetPasswordActivityMembersInjector =
                ResetPasswordActivity_MembersInjector.create(
                        this.baseActivityMembersInjector, this.resetPasswordPresenterProvider);

        this.ratingActivityMembersInjector = MembersInjectors.delegatingTo(this.baseActivityMembersInjector);

        // BaseSocketService has no injected supertype, so noOp sits at the root. The service
        // receives the bus and LastLocation from the parent.
        this.baseSocketServiceMembersInjector =
                BaseSocketService_MembersInjector.create(
                        MembersInjectors.noOp(),
                        this.applicationBusProvider,
                        this.lastLocationProvider);

        // Unscoped: every SocketService injection constructs a new SocketManager from preferences,
        // the bus and the REST configuration.
        this.socketManagerProvider =
                SocketManager_Factory.create(
                        MembersInjectors.noOp(),
                        this.sharedPreferenceProvider,
                        this.applicationBusProvider,
                        this.restClientConfigurationProvider);

        // Chains through the BaseSocketService injector, so a SocketService gets the bus and
        // LastLocation before its manager.
        this.socketServiceMembersInjector =
                SocketService_MembersInjector.create(
                        this.baseSocketServiceMembersInjector, this.socketManagerProvider);

        // This wrapper and the following parent-backed ones, through credit cards, are read only
        // by the provision methods below. No injector in this component takes them.
        this.uiThreadHandlerProvider = new Factory<UiThreadHandler>() {
            @Override
            public UiThreadHandler get() {
                UiThreadHandler provided = builder.applicationComponent.uiThreadHandler();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.languageControllerProvider = new Factory<LanguageController>() {
            @Override
            public LanguageController get() {
                LanguageController provided = builder.applicationComponent.languageController();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.locationSearchControllerProvider = new Factory<LocationSearchController>() {
            @Override
            public LocationSearchController get() {
                LocationSearchController provided = builder.applicationComponent.locationSearchController();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.driversCacheProvider = new Factory<DriversCache>() {
            @Override
            public DriversCache get() {
                DriversCache provided = builder.applicationComponent.driversCache();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.socketServiceManagerProvider = new Factory<SocketServiceManager>() {
            @Override
            public SocketServiceManager get() {
                SocketServiceManager provided = builder.applicationComponent.socketServiceManager();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.rideHandlerProvider = new Factory<RideHandler>() {
            @Override
            public RideHandler get() {
                RideHandler provided = builder.applicationComponent.rideHandler();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.rideViewModelProvider = new Factory<RideViewModel>() {
            @Override
            public RideViewModel get() {
                RideViewModel provided = builder.applicationComponent.rideViewModel();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.creditCardControllerProvider = new Factory<CreditCardController>() {
            @Override
            public CreditCardController get() {
                CreditCardController provided = builder.applicationComponent.creditCardController();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // BaseFragment has no injected supertype, so noOp is its parent; it receives only the bus.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(
                        MembersInjectors.noOp(), this.applicationBusProvider);

        // builder.reportModule is read here, so it must already be non-null, which build()
        // guarantees by filling in a default. This factory is unscoped, but it is asked only when
        // the scoped presenter below is first built.
        this.providePostReportProblemInteractorProvider =
                ReportModule_ProvidePostReportProblemInteractorFactory.create(
                        builder.reportModule,
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.restClientProvider);

        // Scoped like the user mapper, so every GetReasonsProblemInteractor created through this
        // component uses one ReasonMapper.
        this.provideReasonMapperProvider =
                ScopedProvider.create(ActivityModule_ProvideReasonMapperFactory.create(builder.activityModule));

        // Needs the cached ReasonMapper in addition to the threads and REST client, so that
        // provider is assigned just before this call.
        this.provideGetReasonsProblemInteractorProvider =
                ReportModule_ProvideGetReasonsProblemInteractorFactory.create(
                        builder.reportModule,
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.restClientProvider,
                        this.provideReasonMapperProvider);

        // Because of the ScopedProvider, the module's presenter method runs at most once per
        // component. The two interactor providers are asked only during that first get(), so the
        // presenter keeps the same pair of interactors for the component's life.
        this.provideRideReportPbPresenterProvider =
                ScopedProvider.create(
                        ReportModule_ProvideRideReportPbPresenterFactory.create(
                                builder.reportModule,
                                this.providePostReportProblemInteractorProvider,
                                this.provideGetReasonsProblemInteractorProvider));

        // Wired last because it needs both the BaseFragment injector and the cached presenter
        // provider.
        this.rideReportPbFragmentMembersInjector =
                RideReportPbFragment_MembersInjector.create(
                        this.baseFragmentMembersInjector, this.provideRideReportPbPresenterProvider);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Runs the login chain: base fields, then a freshly built LoginPresenter.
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
        // This component holds no injector for PaymentComponent. The noOp injector leaves the
        // argument unchanged, so calling this has no effect.
        MembersInjectors.noOp().injectMembers(paymentComponent);
    }

    @Override
    public void inject(RideDetailActivity rideDetailActivity) {
        rideDetailActivityMembersInjector.injectMembers(rideDetailActivity);
    }

    @Override
    public void inject(ReportActivity reportActivity) {
        // Injects only BaseActivity's fields; the report fragment's presenter is injected
        // separately through inject(RideReportPbFragment).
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
        // Each call builds a new SocketManager because its provider is unscoped. Two services
        // injected here therefore never share a manager.
        socketServiceMembersInjector.injectMembers(socketService);
    }

    @Override
    public Context context() {
        // Every provision method from here on forwards to a parent-backed wrapper. Each call
        // re-queries applicationComponent, throws NullPointerException if it gets null, and adds
        // no caching.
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

    @Override
    public void inject(RideReportPbFragment rideReportPbFragment) {
        // Injects the bus through the BaseFragment chain, then the cached presenter. The first
        // such call is what builds the presenter, its two interactors and, through the reasons
        // interactor, the ReasonMapper.
        rideReportPbFragmentMembersInjector.injectMembers(rideReportPbFragment);
    }

    /**
     * Collects the parent component and the two modules. Setters reject null at once with
     * NullPointerException, may be called more than once, and keep the last value given.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ReportModule reportModule;
        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Checks run in this order: a missing ActivityModule throws IllegalStateException first, a
         * missing ReportModule is replaced by a no-argument instance, and a missing
         * ApplicationComponent throws last. For example,
         * builder().applicationComponent(app).build() fails on activityModule even though the
         * parent is set.
         */
        public ReportComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (reportModule == null) {
                this.reportModule = new ReportModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerReportComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Optional: if it is never called, build() supplies new ReportModule() before the
         * constructor reads it.
         */
        public Builder reportModule(ReportModule reportModule) {
            if (reportModule == null) {
                throw new NullPointerException("reportModule");
            }
            this.reportModule = reportModule;
            return this;
        }

        /**
         * The built component keeps a reference to this Builder and reads applicationComponent on
         * every wrapper get(). Calling this again after build() therefore changes what that
         * component's parent-backed providers return.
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
