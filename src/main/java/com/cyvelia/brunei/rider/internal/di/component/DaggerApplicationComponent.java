/*
 * Wires the rider app's object graph with Dagger: it builds every provider and members injector
 * once, in dependency order, from an ApplicationModule and a LoginModule. Callers first configure
 * a Builder, and build() then constructs the component, whose constructor runs initialize to link
 * all providers before any injection can happen. After that, the inject overloads fill the fields
 * of activities and the socket service, and the accessor methods return objects from the same
 * providers. Providers wrapped in ScopedProvider are shared component-wide, so an activity, a
 * presenter and an accessor all see the one cached instance, while unwrapped factories build a
 * fresh object per request.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.ApplicationBus_Factory;
import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.domain.executor.JobExecutor;
import com.cyvelia.brunei.core.domain.executor.JobExecutor_Factory;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.executor.UIThread;
import com.cyvelia.brunei.core.domain.executor.UIThread_Factory;
import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;
import com.cyvelia.brunei.core.domain.interactor.CancelRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.CancelRideInteractor_Factory;
import com.cyvelia.brunei.core.domain.interactor.GetCurrentRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetCurrentRideInteractor_Factory;
import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor;
import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor_Factory;
import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.core.rest.mapper.RideMapper_Factory;
import com.cyvelia.brunei.core.rest.mapper.UserMapper_Factory;
import com.cyvelia.brunei.core.socket.BaseSocketService;
import com.cyvelia.brunei.core.socket.BaseSocketService_MembersInjector;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.CreateRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.CreateRideInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.PayRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.PayRideInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor_Factory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_InjectRideViewModelFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideCountryCodeHelperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideCreditCardControllerFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideDriversCacheFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideGooglePlaceHelperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideLanguageControllerFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideLastLocationFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideLocationSearchControllerFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideRestClientConfigurationFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideRestClientFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideRideHandlerFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideRideRequestPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideRiderServicesHandlerFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideSharedPreferenceFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideSocketServiceManagerFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideThreadExecutorFactory;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule_ProvideUiThreadHandlerFactory;
import com.cyvelia.brunei.rider.internal.di.module.LoginModule;
import com.cyvelia.brunei.rider.internal.di.module.LoginModule_ProvideGoogleLoginInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.LoginModule_ProvideLoginPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.LoginModule_ProvideUserFacebookLoginInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.LoginModule_ProvideUserLoginInteractorFactory;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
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
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Each field holds either a Provider, which yields an instance on get(), or a MembersInjector,
 * which fills the injected fields of an already-constructed object; all of them are assigned only
 * inside initialize and never reassigned.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ApplicationBus> applicationBusProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<SharedPreference> provideSharedPreferenceProvider;
  private Provider<LanguageController> provideLanguageControllerProvider;
  private Provider<RestClientConfiguration> provideRestClientConfigurationProvider;
  private Provider<JobExecutor> jobExecutorProvider;
  private Provider<ThreadExecutor> provideThreadExecutorProvider;
  private Provider<UIThread> uIThreadProvider;
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private Provider<RestClient> provideRestClientProvider;
  private Provider<RiderServicesHandler> provideRiderServicesHandlerProvider;
  private Provider<UserLoginInteractor> provideUserLoginInteractorProvider;
  private Provider<UserFacebookLoginInteractor> provideUserFacebookLoginInteractorProvider;
  private Provider<UserGoogleLoginInteractor> provideGoogleLoginInteractorProvider;
  private Provider<LoginPresenter> provideLoginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<SignupInteractor> signupInteractorProvider;
  private Provider<SignupPresenter> signupPresenterProvider;
  private Provider<CountryCodeHelper> provideCountryCodeHelperProvider;
  private MembersInjector<SignupActivity> signupActivityMembersInjector;
  private Provider<MobileCodeInteractor> mobileCodeInteractorProvider;
  private Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;
  private Provider<ValidateMobilePresenter> validateMobilePresenterProvider;
  private MembersInjector<ValidateMobileActivity> validateMobileActivityMembersInjector;
  private Provider<LastLocation> provideLastLocationProvider;
  private MembersInjector<LocationActivity> locationActivityMembersInjector;
  private MembersInjector<BaseNavigationDrawerActivity> baseNavigationDrawerActivityMembersInjector;
  private Provider<SocketServiceManager> provideSocketServiceManagerProvider;
  private Provider<CancelRideInteractor> cancelRideInteractorProvider;
  private Provider<RatingInteractor> ratingInteractorProvider;
  private Provider<CreateRideInteractor> createRideInteractorProvider;
  private Provider<GetCurrentRideInteractor> getCurrentRideInteractorProvider;
  private Provider<PayRideInteractor> payRideInteractorProvider;
  private Provider<RideHandler> provideRideHandlerProvider;
  private Provider<RideViewModel> injectRideViewModelProvider;
  private Provider<RideRequestPresenter> provideRideRequestPresenterProvider;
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
  private Provider<UiThreadHandler> provideUiThreadHandlerProvider;
  private Provider<GooglePlaceHelper> provideGooglePlaceHelperProvider;
  private Provider<LocationSearchController> provideLocationSearchControllerProvider;
  private Provider<DriversCache> provideDriversCacheProvider;
  private Provider<CreditCardController> provideCreditCardControllerProvider;

  /**
   * Private so that construction only goes through Builder.build(), which has already checked that
   * applicationModule is set and defaulted loginModule.
   */
  private DaggerApplicationComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled; otherwise a null builder fails at
    // the first field access inside initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider fields as they are at the moment
   * of the call, so a provider must be assigned before any later factory takes it. Moving, for
   * example, the context provider below the shared-preference provider would hand that factory a
   * null provider and fail on first use.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first instance the factory builds, so every consumer of the bus in
    // this component receives the same ApplicationBus; noOp() is passed because the bus itself has
    // no injected fields.
    this.applicationBusProvider =
        ScopedProvider.create(ApplicationBus_Factory.create(MembersInjectors.noOp()));

    // The context comes straight from the module; most later application-wide helpers
    // (preferences, language, country codes, place lookup, UI handler) are built from this one
    // cached provider.
    this.provideApplicationContextProvider =
        ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Shared preferences are scoped, so the rest client, socket manager, activities and presenters
    // all read and write through one SharedPreference object.
    this.provideSharedPreferenceProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideSharedPreferenceFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.provideLanguageControllerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideLanguageControllerFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    // The REST configuration depends on the language controller, so that provider has to be
    // created above; both are cached, giving one configuration for the rest client, socket manager
    // and base activity.
    this.provideRestClientConfigurationProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideRestClientConfigurationFactory.create(
                builder.applicationModule, provideLanguageControllerProvider));

    // Every activity injector below either extends this one or delegates to it, so any activity
    // injected by this component receives the bus, shared preferences and REST configuration from
    // the base class.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            provideSharedPreferenceProvider,
            provideRestClientConfigurationProvider);

    // JobExecutor is cached and then handed to the module, which exposes it as the ThreadExecutor;
    // the same pattern follows for UIThread and PostExecutionThread.
    this.jobExecutorProvider = ScopedProvider.create(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    this.uIThreadProvider = ScopedProvider.create(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // The rest client is scoped and needs preferences, the bus and the configuration, all three of
    // which are assigned earlier; every interactor below shares this single client.
    this.provideRestClientProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideRestClientFactory.create(
                builder.applicationModule,
                provideSharedPreferenceProvider,
                applicationBusProvider,
                provideRestClientConfigurationProvider));

    // Builds the rider services handler over the shared rest client and preferences; only the
    // three login interactors take it, the other interactors go to the rest client directly.
    this.provideRiderServicesHandlerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideRiderServicesHandlerFactory.create(
                builder.applicationModule, provideRestClientProvider, provideSharedPreferenceProvider));

    // The three login interactors are scoped, unlike the signup and ride interactors below, so the
    // login presenter and any later request reuse the same instances.
    this.provideUserLoginInteractorProvider =
        ScopedProvider.create(
            LoginModule_ProvideUserLoginInteractorFactory.create(
                builder.loginModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideRiderServicesHandlerProvider));

    this.provideUserFacebookLoginInteractorProvider =
        ScopedProvider.create(
            LoginModule_ProvideUserFacebookLoginInteractorFactory.create(
                builder.loginModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideRiderServicesHandlerProvider));

    this.provideGoogleLoginInteractorProvider =
        ScopedProvider.create(
            LoginModule_ProvideGoogleLoginInteractorFactory.create(
                builder.loginModule,
                provideThreadExecutorProvider,
                providePostExecutionThreadProvider,
                provideRiderServicesHandlerProvider));

    // The login presenter is cached, so every LoginActivity instance injected by this component
    // gets the same presenter object together with its three interactors.
    this.provideLoginPresenterProvider =
        ScopedProvider.create(
            LoginModule_ProvideLoginPresenterFactory.create(
                builder.loginModule,
                provideUserLoginInteractorProvider,
                provideUserFacebookLoginInteractorProvider,
                provideGoogleLoginInteractorProvider));

    // Passing baseActivityMembersInjector as the parent means a LoginActivity first gets the
    // base-activity fields and then its presenter.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            baseActivityMembersInjector, provideLoginPresenterProvider);

    // Not wrapped in ScopedProvider, so each get() builds a new SignupInteractor;
    // UserMapper_Factory.create() likewise supplies a new mapper factory for it.
    this.signupInteractorProvider =
        SignupInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider,
            UserMapper_Factory.create(),
            provideSharedPreferenceProvider);

    // Unscoped as well: each SignupActivity injection constructs a new presenter and, through it,
    // a new interactor.
    this.signupPresenterProvider = SignupPresenter_Factory.create(signupInteractorProvider);

    this.provideCountryCodeHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideCountryCodeHelperFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    // Signup activities get a fresh presenter per injection but the one cached CountryCodeHelper.
    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(
            baseActivityMembersInjector,
            signupPresenterProvider,
            provideCountryCodeHelperProvider);

    // The mobile-code and resend interactors are unscoped, so each validation presenter built
    // below gets its own pair.
    this.mobileCodeInteractorProvider =
        MobileCodeInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider,
            UserMapper_Factory.create());

    this.resendMobileCodeInteractorProvider =
        ResendMobileCodeInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider);

    this.validateMobilePresenterProvider =
        ValidateMobilePresenter_Factory.create(
                mobileCodeInteractorProvider, resendMobileCodeInteractorProvider);

    this.validateMobileActivityMembersInjector =
        ValidateMobileActivity_MembersInjector.create(
            baseActivityMembersInjector, validateMobilePresenterProvider);

    // LastLocation is cached and shared between LocationActivity (and its subclasses) and the
    // socket service base class, so both see the same location holder.
    this.provideLastLocationProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideLastLocationFactory.create(builder.applicationModule));

    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(
            baseActivityMembersInjector, provideLastLocationProvider);

    // delegatingTo reuses the LocationActivity injector unchanged, so a
    // BaseNavigationDrawerActivity only receives the fields declared on LocationActivity and its
    // ancestors.
    this.baseNavigationDrawerActivityMembersInjector =
        MembersInjectors.<BaseNavigationDrawerActivity>delegatingTo(locationActivityMembersInjector);

    // The socket service manager is cached and reused by the ride request presenter and the
    // socketServiceManager() accessor.
    this.provideSocketServiceManagerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideSocketServiceManagerFactory.create(
                builder.applicationModule, provideApplicationContextProvider, applicationBusProvider));

    // The ride-related interactors here are unscoped; because the ride request presenter that
    // consumes them is cached, they are only requested when that presenter is first built.
    this.cancelRideInteractorProvider =
        CancelRideInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider);

    this.ratingInteractorProvider =
        RatingInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider);

    this.createRideInteractorProvider =
        CreateRideInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider,
            RideMapper_Factory.create());

    this.getCurrentRideInteractorProvider =
        GetCurrentRideInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider);

    this.payRideInteractorProvider =
        PayRideInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider);

    this.provideRideHandlerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideRideHandlerFactory.create(builder.applicationModule));

    // The ride view model is cached, so the presenter and the rideViewModel() accessor hand out
    // the same object and therefore share its state.
    this.injectRideViewModelProvider =
        ScopedProvider.create(
            ApplicationModule_InjectRideViewModelFactory.create(builder.applicationModule,
                provideApplicationContextProvider));

    // Ten dependencies are passed in, all assigned above; as the presenter is scoped, every
    // HomeActivity and every rideRequestPresenter() call share the one presenter built on the
    // first get().
    this.provideRideRequestPresenterProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideRideRequestPresenterFactory.create(
                builder.applicationModule,
                applicationBusProvider,
                provideSocketServiceManagerProvider,
                cancelRideInteractorProvider,
                ratingInteractorProvider,
                createRideInteractorProvider,
                getCurrentRideInteractorProvider,
                payRideInteractorProvider,
                provideRideHandlerProvider,
                provideSharedPreferenceProvider,
                injectRideViewModelProvider));

    // The chain here is base activity, then location activity, then the navigation-drawer
    // delegate, then HomeActivity's own presenter and preferences, so a HomeActivity receives bus,
    // configuration, last location, presenter and shared preferences.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseNavigationDrawerActivityMembersInjector,
            provideRideRequestPresenterProvider,
            provideSharedPreferenceProvider);

    // AddCreditCard, RideDetail, Report and Rating activities all delegate to the base injector,
    // so they get only the base-activity fields.
    this.addCreditCardActivityMembersInjector =
        MembersInjectors.<AddCreditCardActivity>delegatingTo(baseActivityMembersInjector);

    this.rideDetailActivityMembersInjector =
        MembersInjectors.<RideDetailActivity>delegatingTo(baseActivityMembersInjector);

    this.reportActivityMembersInjector =
        MembersInjectors.<ReportActivity>delegatingTo(baseActivityMembersInjector);

    this.resetPasswordInteractorProvider =
        ResetPasswordInteractor_Factory.create(
            MembersInjectors.noOp(),
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRestClientProvider);

    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(resetPasswordInteractorProvider);

    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, resetPasswordPresenterProvider);

    this.ratingActivityMembersInjector =
        MembersInjectors.<RatingActivity>delegatingTo(baseActivityMembersInjector);

    // The socket service base class receives the cached bus and last location; noOp() means
    // nothing above it in the hierarchy is injected.
    this.baseSocketServiceMembersInjector =
        BaseSocketService_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            provideLastLocationProvider);

    // SocketManager is not scoped, so each SocketService injection creates a new manager that
    // still shares the cached preferences, bus and REST configuration.
    this.socketManagerProvider =
        SocketManager_Factory.create(
            MembersInjectors.noOp(),
            provideSharedPreferenceProvider,
            applicationBusProvider,
            provideRestClientConfigurationProvider);

    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(
            baseSocketServiceMembersInjector, socketManagerProvider);

    this.provideUiThreadHandlerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideUiThreadHandlerFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.provideGooglePlaceHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideGooglePlaceHelperFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    // Left unscoped, so each get() runs the module's provider method again rather than returning a
    // cached result; the GooglePlaceHelper it receives is cached.
    this.provideLocationSearchControllerProvider =
        ApplicationModule_ProvideLocationSearchControllerFactory.create(
            builder.applicationModule, provideGooglePlaceHelperProvider);

    // The drivers cache and credit card controller are scoped, so every caller of driversCache()
    // and creditCardController() gets the same object.
    this.provideDriversCacheProvider =
            ScopedProvider.create(ApplicationModule_ProvideDriversCacheFactory.
                    create(builder.applicationModule));

    this.provideCreditCardControllerProvider =
            ScopedProvider.create(ApplicationModule_ProvideCreditCardControllerFactory.
                    create(builder.applicationModule, provideSharedPreferenceProvider));
  }

  /**
   * Each inject overload only fills injected fields through the matching injector built in
   * initialize; it does not construct the target, which must already exist.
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
   * A no-op injector is used, so this call leaves the PaymentComponent unchanged.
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
   * These accessors read the same providers used for injection, so for scoped ones repeated calls
   * return the instance already held by injected objects.
   */
  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public UiThreadHandler uiThreadHandler() {
    return provideUiThreadHandlerProvider.get();
  }

  @Override
  public ApplicationBus applicationBus() {
    return applicationBusProvider.get();
  }

  @Override
  public RestClient restClient() {
    return provideRestClientProvider.get();
  }

  @Override
  public SharedPreference sharedPreference() {
    return provideSharedPreferenceProvider.get();
  }

  @Override
  public LastLocation lastLocation() {
    return provideLastLocationProvider.get();
  }

  @Override
  public LanguageController languageController() {
    return provideLanguageControllerProvider.get();
  }

  @Override
  public LocationSearchController locationSearchController() {
    // Unlike most accessors here, this one is backed by an unscoped provider, so two calls do not
    // share a cached result.
    return provideLocationSearchControllerProvider.get();
  }

  @Override
  public DriversCache driversCache() {
    return provideDriversCacheProvider.get();
  }

  @Override
  public SocketServiceManager socketServiceManager() {
    return provideSocketServiceManagerProvider.get();
  }

  @Override
  public RideRequestPresenter rideRequestPresenter() {
    return provideRideRequestPresenterProvider.get();
  }

  @Override
  public RideHandler rideHandler() {
    return provideRideHandlerProvider.get();
  }

  @Override
  public RestClientConfiguration restClientConfiguration() {
    return provideRestClientConfigurationProvider.get();
  }

  @Override
  public RideViewModel rideViewModel() {
    return injectRideViewModelProvider.get();
  }

  @Override
  public CreditCardController creditCardController() {
    return provideCreditCardControllerProvider.get();
  }

  /**
   * Collects the modules before construction; both setters reject null, and build() is the only
   * way to obtain the component.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private LoginModule loginModule;

    private Builder() {}

    /**
     * The application module is mandatory because most providers read builder.applicationModule in
     * initialize; building without it fails here with IllegalStateException.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // LoginModule is optional: when none was supplied, a default instance made with its
      // no-argument constructor is used.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; a second call replaces the module set
     * earlier, and the method returns this for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Same rule as applicationModule: null is rejected, and a non-null module overrides the
     * default that build() would create.
     */
    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
      return this;
    }
  }
}
