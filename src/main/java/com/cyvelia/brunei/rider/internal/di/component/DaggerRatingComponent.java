/*
 * Builds the dependency graph for the rating part of the rider app, then uses it to fill the
 * injected fields of activities, a fragment and a socket service and to hand out shared objects.
 * Most leaf objects come from an ApplicationComponent given to the Builder. Each is wrapped in a
 * Factory that asks that component again on every get() and refuses null. Interactors and
 * presenters are built from those leaves through Dagger factory classes, and members injectors are
 * chained so a subclass injector also fills its base class fields. Builder.build() requires an
 * ActivityModule and an ApplicationComponent, while a RatingModule is created if none was given.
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
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor;
import com.cyvelia.brunei.rider.domain.interactor.ResendMobileCodeInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor_Factory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideUserMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.RatingModule;
import com.cyvelia.brunei.rider.internal.di.module.RatingModule_ProvideRatingInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.RatingModule_ProvideRatingPresenterFactory;
import com.cyvelia.brunei.rider.presenter.LoginPresenter;
import com.cyvelia.brunei.rider.presenter.LoginPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.RatingPresenter;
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
import com.cyvelia.brunei.rider.view.fragment.RatingFragment;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements RatingComponent. Every field below is assigned once, inside initialize, and is read
 * afterwards by the inject and accessor methods.
 */
public final class DaggerRatingComponent implements RatingComponent {
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private Provider<SignupPresenter> signupPresenterProvider;

  private Provider<ValidateMobilePresenter> validateMobilePresenterProvider;

  private Provider<CountryCodeHelper> countryCodeHelperProvider;

  /**
   * Wrapped in ScopedProvider, so every RatingFragment injected through this component receives
   * the same RatingPresenter instance.
   */
  private Provider<RatingPresenter> provideRatingPresenterProvider;

  private MembersInjector<RatingFragment> ratingFragmentMembersInjector;

  private MembersInjector<RatingActivity> ratingActivityMembersInjector;

  /**
   * Not scoped, so each get() calls the RatingModule provider method again. In practice it is read
   * only when the scoped rating presenter is first built.
   */
  private Provider<RatingInteractor> provideRatingInteractorProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private Provider<UserLoginInteractor> userLoginInteractorProvider;

  private Provider<UserFacebookLoginInteractor> userFacebookLoginInteractorProvider;

  private Provider<UserGoogleLoginInteractor> userGoogleLoginInteractorProvider;

  private MembersInjector<BaseSocketService> baseSocketServiceMembersInjector;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private MembersInjector<RideDetailActivity> rideDetailActivityMembersInjector;

  private Provider<MobileCodeInteractor> mobileCodeInteractorProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<UiThreadHandler> uiThreadHandlerProvider;

  private Provider<ApplicationBus> applicationBusProvider;

  private Provider<RestClient> restClientProvider;

  private Provider<RestClientConfiguration> restClientConfigurationProvider;

  private Provider<SharedPreference> sharedPreferenceProvider;

  private MembersInjector<AddCreditCardActivity> addCreditCardActivityMembersInjector;

  private Provider<LanguageController> languageControllerProvider;

  private Provider<LastLocation> lastLocationProvider;

  private Provider<LocationSearchController> locationSearchControllerProvider;

  private Provider<DriversCache> driversCacheProvider;

  private Provider<SocketServiceManager> socketServiceManagerProvider;

  private Provider<RideRequestPresenter> rideRequestPresenterProvider;

  private Provider<RideHandler> rideHandlerProvider;

  private Provider<RideViewModel> rideViewModelProvider;

  private Provider<CreditCardController> creditCardControllerProvider;

  private Provider<SignupInteractor> signupInteractorProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<ValidateMobileActivity> validateMobileActivityMembersInjector;

  /**
   * Scoped to this component, so the signup and mobile-code interactors built here share a single
   * UserMapper.
   */
  private Provider<UserMapper> provideUserMapperProvider;

  private Provider<SocketManager> socketManagerProvider;

  /**
   * Points at the LocationActivity injector instead of having its own, so it fills exactly the
   * LocationActivity and BaseActivity fields.
   */
  private MembersInjector<BaseNavigationDrawerActivity>
      baseNavigationDrawerActivityMembersInjector;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private Provider<ResendMobileCodeInteractor> resendMobileCodeInteractorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that the required
   * parts are set. The assert runs only when assertions are enabled, which makes the build()
   * checks the real guard.
   */
  private DaggerRatingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts the only supported way to get an instance: call builder(), set the modules and the
   * application component, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked-cast warnings come from raw factory types such as MembersInjectors.noOp() being
   * passed where a typed injector is expected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every get() forwards to the application component and throws NullPointerException if it
    // returns null. A missing bus therefore fails at the injection or accessor call that needs it,
    // not at build time. The other ApplicationComponent-backed factories below follow the same
    // pattern.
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

    // SharedPreference is used by BaseActivity, SignupInteractor, HomeActivity, SocketManager and
    // the rating presenter, so a null here would break all of them.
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

    // Root of the activity injector chain. Its supertype injector is a no-op because
    // BaseActivity's own superclass has nothing injected, and the activity injectors below receive
    // this as their supertype. Its three providers must already be assigned, which is why they
    // come first.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            sharedPreferenceProvider,
            restClientConfigurationProvider);

    // ThreadExecutor and PostExecutionThread are passed to every interactor factory in this
    // method. They must be assigned before the first interactor, at the user-login one.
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

    // None of the three login interactors is scoped, so each LoginPresenter built gets fresh
    // instances sharing the same executor and post-execution thread.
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

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            userLoginInteractorProvider,
            userFacebookLoginInteractorProvider,
            userGoogleLoginInteractorProvider);

    // Injecting a LoginActivity first runs the BaseActivity injector and then sets the login
    // presenter. Each injection builds a new LoginPresenter.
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

    // ActivityModule has no default here, so builder.activityModule is guaranteed non-null by the
    // check in build(). The scoped wrapper calls the module's provider method only on the first
    // get().
    this.provideUserMapperProvider =
        ScopedProvider.create(ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

    // Needs the REST client and the scoped user mapper, so both are assigned just above. Its last
    // argument is SharedPreference.
    this.signupInteractorProvider =
        SignupInteractor_Factory.create(
            MembersInjectors.noOp(),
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

    // Unscoped, so each SignupActivity injection creates a new CountryCodeHelper from the
    // application context.
    this.countryCodeHelperProvider = CountryCodeHelper_Factory.create(contextProvider);

    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(
            baseActivityMembersInjector, signupPresenterProvider, countryCodeHelperProvider);

    // Shares restClientProvider and the scoped user mapper with the signup interactor.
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

    // Combines the mobile-code and resend-code interactors. A ValidateMobileActivity gets both
    // through one presenter.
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

    // Adds LastLocation on top of the BaseActivity fields.
    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(baseActivityMembersInjector, lastLocationProvider);

    // BaseNavigationDrawerActivity declares no injected fields of its own, so it simply reuses the
    // LocationActivity chain.
    this.baseNavigationDrawerActivityMembersInjector =
        MembersInjectors.delegatingTo(locationActivityMembersInjector);

    // The ride request presenter comes from the application component, so its lifetime and sharing
    // are decided there, not here. HomeActivity, RatingFragment and the rideRequestPresenter()
    // accessor all read it through this factory.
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

    // HomeActivity chains through the drawer injector. Injecting it fills BaseActivity, then
    // LocationActivity, then its own presenter and SharedPreference fields.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseNavigationDrawerActivityMembersInjector,
            rideRequestPresenterProvider,
            sharedPreferenceProvider);

    // AddCreditCardActivity, RideDetailActivity and ReportActivity add no injected fields, so
    // injecting them fills only the BaseActivity members.
    this.addCreditCardActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.rideDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.reportActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // Like resend-code, this interactor takes no user mapper, only executors and the REST client.
    this.resetPasswordInteractorProvider =
        ResetPasswordInteractor_Factory.create(
            MembersInjectors.noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(resetPasswordInteractorProvider);

    this.resetPasswordActivityMembersInjector =
        ResetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, resetPasswordPresenterProvider);

    // RatingActivity also adds no injected fields. Its rating UI gets its presenter through the
    // RatingFragment injector.
    this.ratingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // Root of the socket service chain, separate from the activity chain. It fills the bus and
    // last-location fields.
    this.baseSocketServiceMembersInjector =
        BaseSocketService_MembersInjector.create(
            MembersInjectors.noOp(),
            applicationBusProvider,
            lastLocationProvider);

    // Unscoped, so each SocketService injection gets a new SocketManager built from
    // SharedPreference, the bus and the REST client configuration.
    this.socketManagerProvider =
        SocketManager_Factory.create(
            MembersInjectors.noOp(),
            sharedPreferenceProvider,
            applicationBusProvider,
            restClientConfigurationProvider);

    // Injecting a SocketService first fills the BaseSocketService fields and then the
    // SocketManager.
    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(
            baseSocketServiceMembersInjector, socketManagerProvider);

    // The UI thread handler, language controller, location search controller, drivers cache,
    // socket service manager, ride handler, ride view model and credit card controller factories
    // below are used only by accessors. The exception is the ride handler, which also feeds the
    // rating presenter.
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

    // Must be assigned before provideRatingPresenterProvider, which captures it as a constructor
    // argument.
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

    // Root of the fragment chain. It only injects the application bus.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(), applicationBusProvider);

    // builder.ratingModule is either the module set by the caller or the default one created in
    // build(), so it is never null here.
    this.provideRatingInteractorProvider =
        RatingModule_ProvideRatingInteractorFactory.create(
            builder.ratingModule,
            threadExecutorProvider,
            postExecutionThreadProvider,
            restClientProvider);

    // Scoped: the first get() calls the module with one interactor, SharedPreference and
    // RideHandler, and later gets return that same presenter for as long as this component lives.
    this.provideRatingPresenterProvider =
        ScopedProvider.create(RatingModule_ProvideRatingPresenterFactory.create(
            builder.ratingModule,
            provideRatingInteractorProvider,
            sharedPreferenceProvider,
            rideHandlerProvider));

    // Injecting a RatingFragment fills the BaseFragment bus field, then the scoped rating
    // presenter and the ride request presenter from the application component.
    this.ratingFragmentMembersInjector =
        RatingFragment_MembersInjector.create(
            baseFragmentMembersInjector, provideRatingPresenterProvider, rideRequestPresenterProvider);
  }

  /**
   * Fills only the BaseActivity fields, such as the bus, SharedPreference and REST client
   * configuration. It is used for activities that are injected as their base type.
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

  /**
   * Runs the full HomeActivity chain. Any null from the application component along the way throws
   * NullPointerException partway, leaving earlier fields already set.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(AddCreditCardActivity addCreditCardActivity) {
    addCreditCardActivityMembersInjector.injectMembers(addCreditCardActivity);
  }

  /**
   * Uses a no-op injector, so calling this sets nothing on the given PaymentComponent.
   */
  @Override
  public void inject(PaymentComponent paymentComponent) {
    MembersInjectors.<PaymentComponent>noOp().injectMembers(paymentComponent);
  }

  /**
   * Two RatingFragments injected through the same component share one RatingPresenter because of
   * the ScopedProvider.
   */
  @Override
  public void inject(RatingFragment ratingFragment) {
    ratingFragmentMembersInjector.injectMembers(ratingFragment);
  }

  @Override
  public void inject(RatingActivity ratingActivity) {
    ratingActivityMembersInjector.injectMembers(ratingActivity);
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

  /**
   * Uses the socket service chain rather than any activity chain.
   */
  @Override
  public void inject(SocketService socketService) {
    socketServiceMembersInjector.injectMembers(socketService);
  }

  /**
   * Each accessor calls get() on its provider. For ApplicationComponent-backed providers this asks
   * the application component again on every call, and nothing is cached in this class.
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

  /**
   * Returns the same configuration source that BaseActivity and SocketManager are injected from.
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

  /**
   * Collects the two modules and the parent ApplicationComponent until build(). Setters may be
   * called in any order, and calling one twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private RatingModule ratingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks run in order: a missing ActivityModule throws IllegalStateException before the
     * RatingModule default is applied. A builder with only an ApplicationComponent set therefore
     * fails on activityModule first. The builder itself is passed to the component, which keeps
     * reading applicationComponent from it.
     */
    public RatingComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // RatingModule is optional: when none was set, a new default instance is stored on the
      // builder, so the rating interactor and presenter factories always get a module.
      if (ratingModule == null) {
        this.ratingModule = new RatingModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRatingComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException, so the later "must be set"
     * IllegalStateException only fires when the setter was never called. It returns this for
     * chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Replaces the default RatingModule that build() would otherwise create. Null is rejected
     * here, not silently replaced by the default.
     */
    public Builder ratingModule(RatingModule ratingModule) {
      if (ratingModule == null) {
        throw new NullPointerException("ratingModule");
      }
      this.ratingModule = ratingModule;
      return this;
    }

    /**
     * Required. Every get() of the Factory wrappers in initialize reads from this component.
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
