/*
 * Wires the home screen's dialogs and fragments to their presenters, interactors, mappers and
 * shared services. A Builder collects an ActivityModule, an optional HomeModule and a parent
 * ApplicationComponent, and build() hands them to the private constructor. The constructor runs
 * initialize() once, which chains every provider and members injector in dependency order.
 * Services such as the executors, rest client, bus and preferences are pulled from the parent
 * component on every request, while presenters, most interactors and the mappers are memoized per
 * component instance. Each inject() overload fills one view's fields by running its injector,
 * which first runs the injector for the view's superclass chain.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.app.Activity;
import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.core.domain.interactor.CancelRideByIdInteractor;
import com.cyvelia.brunei.core.domain.interactor.FreeRidesInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRideUpcomingInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRidesHistoryInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetTransactionsInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;
import com.cyvelia.brunei.core.domain.interactor.ValidateCouponInteractor;
import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.core.helper.CountryCodeHelper_Factory;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.CouponMapper;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;
import com.cyvelia.brunei.core.rest.mapper.TransactionsMapper;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler_Factory;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetEstimatePriceInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetFavoritesInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor_Factory;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ActivityFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCacheCostInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCancelPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideCouponMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideRidesMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideTransactionsMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule_ProvideUserMapperFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_InjectRideDestinationPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_InjectRideLocationPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_InjectRideSummaryPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideCancelRideByIdInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideDeleteCreditCardInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideFavoriteInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideFavoritesPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideFreeRidesInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetCreditCardsInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetDriversInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetEstimatePriceInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetFavoritesInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetRideUpcomingInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetTransactionsInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideGetUserInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideMyPaymentPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideMyProfilePresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideNavigationDrawerPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvidePaymentPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvidePutUserInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideRideHistoryInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideRideHistoryPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideRideOffersPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideRideUpcomingPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideRidingPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideSetDefaultCardInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideSurgeAreaPresenterFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideUnFavoriteInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideUploadFileInteractorFactory;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule_ProvideValidateCouponInteractorFactory;
import com.cyvelia.brunei.rider.presenter.CancelPresenter;
import com.cyvelia.brunei.rider.presenter.FavoritesPresenter;
import com.cyvelia.brunei.rider.presenter.MyPaymentPresenter;
import com.cyvelia.brunei.rider.presenter.MyProfilePresenter;
import com.cyvelia.brunei.rider.presenter.NavigationDrawerPresenter;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;
import com.cyvelia.brunei.rider.presenter.RatingPresenter;
import com.cyvelia.brunei.rider.presenter.RatingPresenter_Factory;
import com.cyvelia.brunei.rider.presenter.RideDestinationPresenter;
import com.cyvelia.brunei.rider.presenter.RideHistoryPresenter;
import com.cyvelia.brunei.rider.presenter.RideLocationPresenter;
import com.cyvelia.brunei.rider.presenter.RideOffersPresenter;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.presenter.RideSummaryPresenter;
import com.cyvelia.brunei.rider.presenter.RideUpcomingPresenter;
import com.cyvelia.brunei.rider.presenter.RidingPresenter;
import com.cyvelia.brunei.rider.presenter.SurgeAreaPresenter;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog_MembersInjector;
import com.cyvelia.brunei.rider.view.dialog.SurgeAreaDialog;
import com.cyvelia.brunei.rider.view.dialog.SurgeAreaDialog_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.BaseDrawerFragment;
import com.cyvelia.brunei.rider.view.fragment.BaseFragment;
import com.cyvelia.brunei.rider.view.fragment.BaseFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.FavoritesFragment;
import com.cyvelia.brunei.rider.view.fragment.FavoritesFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.HelpFragment;
import com.cyvelia.brunei.rider.view.fragment.LocationPickerFragment;
import com.cyvelia.brunei.rider.view.fragment.LocationPickerFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.MyProfileFragment;
import com.cyvelia.brunei.rider.view.fragment.MyProfileFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment;
import com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RideDestinationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideDestinationFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RideHistoryFragment;
import com.cyvelia.brunei.rider.view.fragment.RideHistoryFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RideLocationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideLocationFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RideOffersFragment;
import com.cyvelia.brunei.rider.view.fragment.RideOffersFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RideSummaryFragment;
import com.cyvelia.brunei.rider.view.fragment.RideSummaryFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.fragment.UpcomingRideFragment;
import com.cyvelia.brunei.rider.view.fragment.UpcomingRideFragment_MembersInjector;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Keeps one field per provider or members injector, so inject() calls reuse the graph built in
 * initialize() instead of rebuilding it. The fields are not final and are assigned only in
 * initialize(), so each provider must be assigned there before any later line passes it to a
 * factory.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Memoized provider of the Activity supplied by ActivityModule; activity() reads from it.
   */
  private Provider<Activity> activityProvider;
  /**
   * Members injectors, one per view type accepted by inject(); an injector for a subclass wraps
   * the one for its superclass, so inherited fields are filled as well.
   */
  private MembersInjector<CancelDialog> cancelDialogMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<BaseDrawerFragment> baseDrawerFragmentMembersInjector;
  private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;
  private MembersInjector<CreateRideFragment> createRideFragmentMembersInjector;
  private MembersInjector<SelectMapFragment> selectMapFragmentMembersInjector;
  private MembersInjector<LocationPickerFragment> locationPickerFragmentMembersInjector;
  private MembersInjector<RideLocationFragment> rideLocationFragmentMembersInjector;
  private MembersInjector<RideSummaryFragment> rideSummaryFragmentMembersInjector;
  private MembersInjector<RideDestinationFragment> rideDestinationFragmentMembersInjector;
  private MembersInjector<SearchingFragment> searchingFragmentMembersInjector;
  private MembersInjector<RidingFragment> ridingFragmentMembersInjector;
  private MembersInjector<RatingFragment> ratingFragmentMembersInjector;
  private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;
  private MembersInjector<RideOffersFragment> rideOffersFragmentMembersInjector;
  private MembersInjector<MyRidesFragment> myRidesFragmentMembersInjector;
  private MembersInjector<RideHistoryFragment> rideHistoryFragmentMembersInjector;
  private MembersInjector<UpcomingRideFragment> upcomingRideFragmentMembersInjector;
  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;
  private MembersInjector<MyPaymentFragment> myPaymentFragmentMembersInjector;
  private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;
  private MembersInjector<SurgeAreaDialog> surgeAreaDialogMembersInjector;
  private MembersInjector<HelpFragment> helpFragmentMembersInjector;
  /**
   * Providers that feed the injectors above; those without a ScopedProvider wrapper ask the parent
   * component or the module again on every get().
   */
  private Provider<ApplicationBus> applicationBusProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<RestClient> restClientProvider;
  private Provider<CacheCostInteractor> provideCacheCostInteractorProvider;
  private Provider<CancelPresenter> provideCancelPresenterProvider;
  private Provider<SharedPreference> sharedPreferenceProvider;
  private Provider<NavigationDrawerPresenter> provideNavigationDrawerPresenterProvider;
  private Provider<RideViewModel> rideViewModelProvider;
  private Provider<LastLocation> lastLocationProvider;
  private Provider<LocationSearchController> locationSearchControllerProvider;
  private Provider<DriversCache> driversCacheProvider;
  private Provider<GetDriversInteractor> provideGetDriversInteractorProvider;
  private Provider<RideLocationPresenter> injectRideLocationPresenterProvider;
  private Provider<GetEstimatePriceInteractor> provideGetEstimatePriceInteractorProvider;
  private Provider<CouponMapper> provideCouponMapperProvider;
  private Provider<ValidateCouponInteractor> provideValidateCouponInteractorProvider;
  private Provider<CreditCardController> creditCardControllerProvider;
  private Provider<RideSummaryPresenter> injectRideSummaryPresenterProvider;
  /**
   * Comes from the parent component and is handed to four fragments: summary, searching, riding
   * and rating.
   */
  private Provider<RideRequestPresenter> rideRequestPresenterProvider;
  private Provider<RideDestinationPresenter> injectRideDestinationPresenterProvider;
  private Provider<RideHandler> rideHandlerProvider;
  private Provider<RidingPresenter> provideRidingPresenterProvider;
  private Provider<RatingInteractor> ratingInteractorProvider;
  private Provider<RatingPresenter> ratingPresenterProvider;
  private Provider<RiderServicesHandler> riderServicesHandlerProvider;
  private Provider<GetUserInteractor> provideGetUserInteractorProvider;
  private Provider<PutUserInteractor> providePutUserInteractorProvider;
  private Provider<UploadFileInteractor> provideUploadFileInteractorProvider;
  private Provider<MyProfilePresenter> provideMyProfilePresenterProvider;
  private Provider<Context> contextProvider;
  private Provider<CountryCodeHelper> countryCodeHelperProvider;
  private Provider<FreeRidesInteractor> provideFreeRidesInteractorProvider;
  private Provider<RideOffersPresenter> provideRideOffersPresenterProvider;
  private Provider<RidesMapper> provideRidesMapperProvider;
  private Provider<GetRidesHistoryInteractor> provideRideHistoryInteractorProvider;
  private Provider<RideFavoriteInteractor> provideFavoriteInteractorProvider;
  private Provider<RideUnFavoriteInteractor> provideUnFavoriteInteractorProvider;
  private Provider<RideHistoryPresenter> provideRideHistoryPresenterProvider;
  private Provider<GetRideUpcomingInteractor> provideGetRideUpcomingInteractorProvider;
  private Provider<CancelRideByIdInteractor> provideCancelRideByIdInteractorProvider;
  private Provider<RideUpcomingPresenter> provideRideUpcomingPresenterProvider;
  private Provider<GetFavoritesInteractor> provideGetFavoritesInteractorProvider;
  private Provider<FavoritesPresenter> provideFavoritesPresenterProvider;
  private Provider<TransactionsMapper> provideTransactionsMapperProvider;
  private Provider<GetTransactionsInteractor> provideGetTransactionsInteractorProvider;
  private Provider<MyPaymentPresenter> provideMyPaymentPresenterProvider;
  private Provider<GetCreditCardsInteractor> provideGetCreditCardsInteractorProvider;
  private Provider<SetDefaultCardInteractor> provideSetDefaultCardInteractorProvider;
  private Provider<DeleteCreditCardInteractor> provideDeleteCreditCardInteractorProvider;
  private Provider<UserMapper> provideUserMapperProvider;
  private Provider<AddCreditCardInteractor> addCreditCardInteractorProvider;
  private Provider<PaymentPresenter> providePaymentPresenterProvider;
  private Provider<SurgeAreaPresenter> provideSurgeAreaPresenterProvider;

  /**
   * Only build() can call this private constructor, and it does so after checking the required
   * inputs; the assert fires only when assertions are enabled.
   */
  private DaggerHomeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set the modules and the parent component on the returned Builder, then call build(); a
   * fresh Builder starts with all three inputs null.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the current value of the fields it names, so a
   * field referenced before its own assignment would be captured as null and fail only later, when
   * get() runs. The builder parameter is final because the anonymous Factory classes capture it
   * and read builder.applicationComponent on every get().
   */
  private void initialize(final Builder builder) {
    // Bridges the parent's threadExecutor() into this graph without caching: each get() asks the
    // parent again, and a null answer becomes a NullPointerException so no consumer receives null.
    // Every other value taken from the parent below uses the same pattern.
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      @Override public ThreadExecutor get() {
        ThreadExecutor provided = builder.applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Paired with the thread executor; nearly every interactor below receives both, together with
    // the rest client.
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      @Override public PostExecutionThread get() {
        PostExecutionThread provided = builder.applicationComponent.postExecutionThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The rest client is passed to most interactors in this graph; the three user interactors
    // instead go through RiderServicesHandler, which is itself built from it.
    this.restClientProvider = new Factory<RestClient>() {
      @Override public RestClient get() {
        RestClient provided = builder.applicationComponent.restClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider keeps the first interactor the module returns and hands that same object back
    // on every later get(), so all users in this component share one CacheCostInteractor.
    this.provideCacheCostInteractorProvider = ScopedProvider.create(ActivityModule_ProvideCacheCostInteractorFactory.create(builder.activityModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    // The cancel presenter is scoped too, so every CancelDialog injected through the same
    // component gets the same presenter, holding that single cached cost interactor.
    this.provideCancelPresenterProvider = ScopedProvider.create(ActivityModule_ProvideCancelPresenterFactory.create(builder.activityModule, provideCacheCostInteractorProvider));

    // CancelDialog's supertype contributes no injected fields here, so the parent injector is a
    // no-op and only the presenter is set.
    this.cancelDialogMembersInjector = CancelDialog_MembersInjector.create(MembersInjectors.noOp(), provideCancelPresenterProvider);

    // Scoped, so activity() returns the same Activity for the life of this component, no matter
    // how often it is called.
    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));

    // The bus is the only field BaseFragment receives, so every fragment injected here gets it
    // through the chain below.
    this.applicationBusProvider = new Factory<ApplicationBus>() {
      @Override public ApplicationBus get() {
        ApplicationBus provided = builder.applicationComponent.applicationBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Root of the fragment hierarchy: it fills only the application bus. Every fragment injector
    // below either wraps it directly or wraps a chain that ends in it.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), applicationBusProvider);

    // BaseDrawerFragment adds no injected fields of its own here, so its injector just forwards to
    // BaseFragment's. NavigationDrawerFragment then builds on it.
    this.baseDrawerFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    // Preferences from the parent feed the drawer, ride location, destination, rating, offers and
    // payment presenters, and the services handler.
    this.sharedPreferenceProvider = new Factory<SharedPreference>() {
      @Override public SharedPreference get() {
        SharedPreference provided = builder.applicationComponent.sharedPreference();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped: one drawer presenter per component, built from the preferences on its first get().
    this.provideNavigationDrawerPresenterProvider = ScopedProvider.create(HomeModule_ProvideNavigationDrawerPresenterFactory.create(builder.homeModule, sharedPreferenceProvider));

    // NavigationDrawerFragment receives the bus through the drawer chain, then the scoped
    // presenter.
    this.navigationDrawerFragmentMembersInjector = NavigationDrawerFragment_MembersInjector.create(baseDrawerFragmentMembersInjector, provideNavigationDrawerPresenterProvider);

    // The parent's view model goes straight into CreateRideFragment and into the location, summary
    // and destination presenters. Whether those get one shared object is decided by the parent
    // component.
    this.rideViewModelProvider = new Factory<RideViewModel>() {
      @Override public RideViewModel get() {
        RideViewModel provided = builder.applicationComponent.rideViewModel();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // CreateRideFragment takes the view model directly instead of through a presenter, on top of
    // the bus.
    this.createRideFragmentMembersInjector = CreateRideFragment_MembersInjector.create(baseFragmentMembersInjector, rideViewModelProvider);

    // The last location is the one field SelectMapFragment adds over BaseFragment.
    this.lastLocationProvider = new Factory<LastLocation>() {
      @Override public LastLocation get() {
        LastLocation provided = builder.applicationComponent.lastLocation();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // SelectMapFragment is the map base for several ride screens. Its injector adds the last
    // location to the bus and is reused as the parent of the location picker, summary, searching
    // and riding injectors.
    this.selectMapFragmentMembersInjector = SelectMapFragment_MembersInjector.create(baseFragmentMembersInjector, lastLocationProvider);

    this.locationSearchControllerProvider = new Factory<LocationSearchController>() {
      @Override public LocationSearchController get() {
        LocationSearchController provided = builder.applicationComponent.locationSearchController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // LocationPickerFragment adds the search controller and both executors on top of
    // SelectMapFragment's fields. RideLocationFragment and RideDestinationFragment build on this
    // injector, so a change to any superclass injector in the chain reaches both.
    this.locationPickerFragmentMembersInjector = LocationPickerFragment_MembersInjector.create(selectMapFragmentMembersInjector, locationSearchControllerProvider, threadExecutorProvider, postExecutionThreadProvider);

    // The drivers cache reaches only the drivers interactor, next to the executors and rest
    // client.
    this.driversCacheProvider = new Factory<DriversCache>() {
      @Override public DriversCache get() {
        DriversCache provided = builder.applicationComponent.driversCache();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Not scoped: each get() calls the module method again. The location and destination
    // presenters each pull from it separately, and whether they end up with one object depends on
    // that method.
    this.provideGetDriversInteractorProvider = HomeModule_ProvideGetDriversInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, driversCacheProvider);

    // Scoped, so the first RideLocationFragment injection builds the presenter from the view
    // model, drivers interactor and preferences, and later injections get that same presenter.
    this.injectRideLocationPresenterProvider = ScopedProvider.create(HomeModule_InjectRideLocationPresenterFactory.create(builder.homeModule, rideViewModelProvider, provideGetDriversInteractorProvider, sharedPreferenceProvider));

    // RideLocationFragment ends up with the bus, last location, search controller and both
    // executors from its chain, then this presenter.
    this.rideLocationFragmentMembersInjector = RideLocationFragment_MembersInjector.create(locationPickerFragmentMembersInjector, injectRideLocationPresenterProvider);

    // Unscoped, but only the scoped summary presenter reads it, and only once, when that presenter
    // is first built. In practice the presenter keeps a single estimate interactor per component.
    this.provideGetEstimatePriceInteractorProvider = HomeModule_ProvideGetEstimatePriceInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);

    // Scoped; the coupon validation interactor is its only consumer.
    this.provideCouponMapperProvider = ScopedProvider.create(ActivityModule_ProvideCouponMapperFactory.create(builder.activityModule));

    // Coupon validation is scoped as well, so repeated summary screens reuse one validator and one
    // mapper.
    this.provideValidateCouponInteractorProvider = ScopedProvider.create(HomeModule_ProvideValidateCouponInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideCouponMapperProvider));

    // The credit card controller goes both to the summary presenter and directly to
    // PaymentFragment.
    this.creditCardControllerProvider = new Factory<CreditCardController>() {
      @Override public CreditCardController get() {
        CreditCardController provided = builder.applicationComponent.creditCardController();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The summary presenter combines the view model, price estimate, coupon validation and card
    // controller. All four are fixed at its first get() and kept for the rest of this component.
    this.injectRideSummaryPresenterProvider = ScopedProvider.create(HomeModule_InjectRideSummaryPresenterFactory.create(builder.homeModule, rideViewModelProvider, provideGetEstimatePriceInteractorProvider, provideValidateCouponInteractorProvider, creditCardControllerProvider));

    // The ride request presenter is not built in this graph; the parent supplies it, and the null
    // check below is its only guard.
    this.rideRequestPresenterProvider = new Factory<RideRequestPresenter>() {
      @Override public RideRequestPresenter get() {
        RideRequestPresenter provided = builder.applicationComponent.rideRequestPresenter();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // RideSummaryFragment builds on the SelectMapFragment chain, not the location picker one, so
    // it gets no search controller or executors. It receives two presenters: its own scoped one
    // and the parent's ride request presenter.
    this.rideSummaryFragmentMembersInjector = RideSummaryFragment_MembersInjector.create(selectMapFragmentMembersInjector, injectRideSummaryPresenterProvider, rideRequestPresenterProvider);

    // Same three inputs as the location presenter but a separate scoped provider, so the location
    // and destination screens hold two distinct presenter objects.
    this.injectRideDestinationPresenterProvider = ScopedProvider.create(HomeModule_InjectRideDestinationPresenterFactory.create(builder.homeModule, rideViewModelProvider, provideGetDriversInteractorProvider, sharedPreferenceProvider));

    // Like RideLocationFragment, it inherits the full location picker chain before its presenter
    // is set.
    this.rideDestinationFragmentMembersInjector = RideDestinationFragment_MembersInjector.create(locationPickerFragmentMembersInjector, injectRideDestinationPresenterProvider);

    // SearchingFragment adds only the parent's ride request presenter to the SelectMapFragment
    // fields.
    this.searchingFragmentMembersInjector = SearchingFragment_MembersInjector.create(selectMapFragmentMembersInjector, rideRequestPresenterProvider);

    // The ride handler from the parent feeds both the riding presenter and every rating presenter.
    this.rideHandlerProvider = new Factory<RideHandler>() {
      @Override public RideHandler get() {
        RideHandler provided = builder.applicationComponent.rideHandler();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped: every RidingFragment injected through this component shares one riding presenter.
    this.provideRidingPresenterProvider = ScopedProvider.create(HomeModule_ProvideRidingPresenterFactory.create(builder.homeModule, rideHandlerProvider));

    // RidingFragment gets the map fields, its scoped presenter and the parent's ride request
    // presenter.
    this.ridingFragmentMembersInjector = RidingFragment_MembersInjector.create(selectMapFragmentMembersInjector, provideRidingPresenterProvider, rideRequestPresenterProvider);

    // Built through the class's own constructor factory with a no-op member injector and no scope,
    // so each get() constructs a new RatingInteractor.
    this.ratingInteractorProvider = RatingInteractor_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, restClientProvider);

    // Unscoped, unlike the other screens' presenters: each get() builds a new RatingPresenter
    // around a fresh RatingInteractor. Every RatingFragment injection therefore receives its own
    // presenter, while preferences and the ride handler come from the parent.
    this.ratingPresenterProvider = RatingPresenter_Factory.create(ratingInteractorProvider, sharedPreferenceProvider, rideHandlerProvider);

    // RatingFragment wraps BaseFragment directly, so it gets no map fields, only the bus and the
    // two presenters.
    this.ratingFragmentMembersInjector = RatingFragment_MembersInjector.create(baseFragmentMembersInjector, ratingPresenterProvider, rideRequestPresenterProvider);

    // Unscoped constructor factory: each get() builds a handler from the rest client and
    // preferences. The three scoped user interactors below each keep the handler they received on
    // first use.
    this.riderServicesHandlerProvider = RiderServicesHandler_Factory.create(restClientProvider, sharedPreferenceProvider);

    // Scoped and read by both the profile presenter and the payment presenter, so those two
    // screens share one GetUserInteractor.
    this.provideGetUserInteractorProvider = ScopedProvider.create(HomeModule_ProvideGetUserInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider));

    // Scoped; only the profile presenter uses it.
    this.providePutUserInteractorProvider = ScopedProvider.create(HomeModule_ProvidePutUserInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider));

    // Scoped; only the profile presenter uses it, next to the get and put interactors.
    this.provideUploadFileInteractorProvider = ScopedProvider.create(HomeModule_ProvideUploadFileInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider));

    // The profile presenter is built once from the three scoped user interactors.
    this.provideMyProfilePresenterProvider = ScopedProvider.create(HomeModule_ProvideMyProfilePresenterFactory.create(builder.homeModule, provideGetUserInteractorProvider, providePutUserInteractorProvider, provideUploadFileInteractorProvider));

    // Context from the parent is used here only to build CountryCodeHelper.
    this.contextProvider = new Factory<Context>() {
      @Override public Context get() {
        Context provided = builder.applicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Unscoped, so each MyProfileFragment injection gets a newly constructed CountryCodeHelper
    // rather than a shared one.
    this.countryCodeHelperProvider = CountryCodeHelper_Factory.create(contextProvider);

    // MyProfileFragment receives the bus, the scoped profile presenter and a fresh country code
    // helper.
    this.myProfileFragmentMembersInjector = MyProfileFragment_MembersInjector.create(baseFragmentMembersInjector, provideMyProfilePresenterProvider, countryCodeHelperProvider);

    // Scoped; it feeds only the ride offers presenter.
    this.provideFreeRidesInteractorProvider = ScopedProvider.create(HomeModule_ProvideFreeRidesInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    // The offers presenter is built once from the free rides interactor and preferences.
    this.provideRideOffersPresenterProvider = ScopedProvider.create(HomeModule_ProvideRideOffersPresenterFactory.create(builder.homeModule, provideFreeRidesInteractorProvider, sharedPreferenceProvider));

    // RideOffersFragment gets the bus and the scoped offers presenter.
    this.rideOffersFragmentMembersInjector = RideOffersFragment_MembersInjector.create(baseFragmentMembersInjector, provideRideOffersPresenterProvider);

    // MyRidesFragment has no fields of its own to inject, so it receives only the bus.
    this.myRidesFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    // Scoped, so the history, upcoming and favorites interactors all share one RidesMapper.
    this.provideRidesMapperProvider = ScopedProvider.create(ActivityModule_ProvideRidesMapperFactory.create(builder.activityModule));

    // Scoped history interactor; only the history presenter reads it.
    this.provideRideHistoryInteractorProvider = ScopedProvider.create(HomeModule_ProvideRideHistoryInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideRidesMapperProvider));

    // The favorite and unfavorite interactors are scoped and shared by the history and favorites
    // presenters, so both screens act through the same two objects.
    this.provideFavoriteInteractorProvider = ScopedProvider.create(HomeModule_ProvideFavoriteInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    // Shared in the same way as the favorite interactor above.
    this.provideUnFavoriteInteractorProvider = ScopedProvider.create(HomeModule_ProvideUnFavoriteInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    // The history presenter is built once from the history, favorite and unfavorite interactors.
    this.provideRideHistoryPresenterProvider = ScopedProvider.create(HomeModule_ProvideRideHistoryPresenterFactory.create(builder.homeModule, provideRideHistoryInteractorProvider, provideFavoriteInteractorProvider, provideUnFavoriteInteractorProvider));

    // RideHistoryFragment gets the bus and the scoped history presenter.
    this.rideHistoryFragmentMembersInjector = RideHistoryFragment_MembersInjector.create(baseFragmentMembersInjector, provideRideHistoryPresenterProvider);

    // Unscoped, but read once, when the scoped upcoming presenter is first built.
    this.provideGetRideUpcomingInteractorProvider = HomeModule_ProvideGetRideUpcomingInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideRidesMapperProvider);

    // Scoped; the upcoming presenter is its only consumer.
    this.provideCancelRideByIdInteractorProvider = ScopedProvider.create(HomeModule_ProvideCancelRideByIdInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    // The upcoming presenter pairs the ride lookup with cancellation by id.
    this.provideRideUpcomingPresenterProvider = ScopedProvider.create(HomeModule_ProvideRideUpcomingPresenterFactory.create(builder.homeModule, provideGetRideUpcomingInteractorProvider, provideCancelRideByIdInteractorProvider));

    // UpcomingRideFragment gets the bus and the scoped upcoming presenter.
    this.upcomingRideFragmentMembersInjector = UpcomingRideFragment_MembersInjector.create(baseFragmentMembersInjector, provideRideUpcomingPresenterProvider);

    // Unscoped, but only the scoped favorites presenter reads it, and only when that presenter is
    // first built.
    this.provideGetFavoritesInteractorProvider = HomeModule_ProvideGetFavoritesInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideRidesMapperProvider);

    // Reuses the scoped favorite and unfavorite interactors created for the history presenter.
    this.provideFavoritesPresenterProvider = ScopedProvider.create(HomeModule_ProvideFavoritesPresenterFactory.create(builder.homeModule, provideGetFavoritesInteractorProvider, provideFavoriteInteractorProvider, provideUnFavoriteInteractorProvider));

    // FavoritesFragment gets the bus and the scoped favorites presenter.
    this.favoritesFragmentMembersInjector = FavoritesFragment_MembersInjector.create(baseFragmentMembersInjector, provideFavoritesPresenterProvider);

    // Scoped; it feeds only the transactions interactor.
    this.provideTransactionsMapperProvider = ScopedProvider.create(ActivityModule_ProvideTransactionsMapperFactory.create(builder.activityModule));

    // Scoped transactions interactor; the payment history presenter is its only consumer.
    this.provideGetTransactionsInteractorProvider = ScopedProvider.create(HomeModule_ProvideGetTransactionsInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideTransactionsMapperProvider));

    // The payment history presenter depends solely on the transactions interactor.
    this.provideMyPaymentPresenterProvider = ScopedProvider.create(HomeModule_ProvideMyPaymentPresenterFactory.create(builder.homeModule, provideGetTransactionsInteractorProvider));

    // MyPaymentFragment gets the bus and the scoped payment history presenter.
    this.myPaymentFragmentMembersInjector = MyPaymentFragment_MembersInjector.create(baseFragmentMembersInjector, provideMyPaymentPresenterProvider);

    // Scoped; the payment presenter reads it once, when it is first built.
    this.provideGetCreditCardsInteractorProvider = ScopedProvider.create(HomeModule_ProvideGetCreditCardsInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider));

    // Unscoped, like the delete interactor below; the scoped payment presenter reads each of them
    // only once.
    this.provideSetDefaultCardInteractorProvider = HomeModule_ProvideSetDefaultCardInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);

    this.provideDeleteCreditCardInteractorProvider = HomeModule_ProvideDeleteCreditCardInteractorFactory.create(builder.homeModule, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);

    // Scoped; the add card interactor is its only consumer.
    this.provideUserMapperProvider = ScopedProvider.create(ActivityModule_ProvideUserMapperFactory.create(builder.activityModule));

    // Constructor factory with a no-op member injector and no scope; the payment presenter reads
    // it once, when it is first built.
    this.addCreditCardInteractorProvider = AddCreditCardInteractor_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, restClientProvider, provideUserMapperProvider);

    // The payment presenter gathers six inputs, including the GetUserInteractor it shares with the
    // profile presenter. All of them are fixed at its first get().
    this.providePaymentPresenterProvider = ScopedProvider.create(HomeModule_ProvidePaymentPresenterFactory.create(builder.homeModule, provideGetCreditCardsInteractorProvider, provideSetDefaultCardInteractorProvider, provideDeleteCreditCardInteractorProvider, sharedPreferenceProvider, addCreditCardInteractorProvider, provideGetUserInteractorProvider));

    // PaymentFragment gets the card controller directly as well as through the presenter's inputs.
    this.paymentFragmentMembersInjector = PaymentFragment_MembersInjector.create(baseFragmentMembersInjector, providePaymentPresenterProvider, creditCardControllerProvider);

    // Needs nothing but the module; scoped, so every SurgeAreaDialog shares one presenter.
    this.provideSurgeAreaPresenterProvider = ScopedProvider.create(HomeModule_ProvideSurgeAreaPresenterFactory.create(builder.homeModule));

    // As with CancelDialog, the supertype adds no fields here, so only the presenter is set.
    this.surgeAreaDialogMembersInjector = SurgeAreaDialog_MembersInjector.create(MembersInjectors.noOp(), provideSurgeAreaPresenterProvider);

    // HelpFragment, like MyRidesFragment, receives only the bus from BaseFragment.
    this.helpFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
  }

  /**
   * Sets the scoped cancel presenter; later dialogs injected here get that same object.
   */
  @Override
  public void inject(CancelDialog cancelDialog) {
    cancelDialogMembersInjector.injectMembers(cancelDialog);
  }

  /**
   * Returns the memoized Activity; the first call triggers the ActivityModule factory, and later
   * calls reuse its result.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Fills the bus, then the scoped drawer presenter.
   */
  @Override
  public void inject(NavigationDrawerFragment navigationDrawerFragment) {
    navigationDrawerFragmentMembersInjector.injectMembers(navigationDrawerFragment);
  }

  /**
   * Fills the bus and the view model; no presenter is involved.
   */
  @Override
  public void inject(CreateRideFragment createRideFragment) {
    createRideFragmentMembersInjector.injectMembers(createRideFragment);
  }

  /**
   * Runs the whole location picker chain before setting the location presenter.
   */
  @Override
  public void inject(RideLocationFragment rideLocationFragment) {
    rideLocationFragmentMembersInjector.injectMembers(rideLocationFragment);
  }

  /**
   * Fills the map fields, then the summary presenter and the parent's ride request presenter.
   */
  @Override
  public void inject(RideSummaryFragment rideSummaryFragment) {
    rideSummaryFragmentMembersInjector.injectMembers(rideSummaryFragment);
  }

  /**
   * Same chain as the location screen, but sets the separate destination presenter.
   */
  @Override
  public void inject(RideDestinationFragment rideDestinationFragment) {
    rideDestinationFragmentMembersInjector.injectMembers(rideDestinationFragment);
  }

  /**
   * Fills the map fields plus the ride request presenter.
   */
  @Override
  public void inject(SearchingFragment searchingFragment) {
    searchingFragmentMembersInjector.injectMembers(searchingFragment);
  }

  /**
   * Fills the map fields, the scoped riding presenter and the ride request presenter.
   */
  @Override
  public void inject(RidingFragment ridingFragment) {
    ridingFragmentMembersInjector.injectMembers(ridingFragment);
  }

  /**
   * Each call sets a newly built rating presenter, since its provider is unscoped.
   */
  @Override
  public void inject(RatingFragment ratingFragment) {
    ratingFragmentMembersInjector.injectMembers(ratingFragment);
  }

  /**
   * Sets the shared profile presenter and a new CountryCodeHelper on each call.
   */
  @Override
  public void inject(MyProfileFragment myProfileFragment) {
    myProfileFragmentMembersInjector.injectMembers(myProfileFragment);
  }

  /**
   * Fills the bus and the scoped offers presenter.
   */
  @Override
  public void inject(RideOffersFragment rideOffersFragment) {
    rideOffersFragmentMembersInjector.injectMembers(rideOffersFragment);
  }

  /**
   * Only the bus is set.
   */
  @Override
  public void inject(MyRidesFragment myRidesFragment) {
    myRidesFragmentMembersInjector.injectMembers(myRidesFragment);
  }

  /**
   * Fills the bus and the scoped history presenter.
   */
  @Override
  public void inject(RideHistoryFragment rideHistoryFragment) {
    rideHistoryFragmentMembersInjector.injectMembers(rideHistoryFragment);
  }

  /**
   * Fills the bus and the scoped upcoming presenter.
   */
  @Override
  public void inject(UpcomingRideFragment upcomingRideFragment) {
    upcomingRideFragmentMembersInjector.injectMembers(upcomingRideFragment);
  }

  /**
   * Fills the bus and the scoped favorites presenter.
   */
  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    favoritesFragmentMembersInjector.injectMembers(favoritesFragment);
  }

  /**
   * Fills the bus and the scoped payment history presenter.
   */
  @Override
  public void inject(MyPaymentFragment myPaymentFragment) {
    myPaymentFragmentMembersInjector.injectMembers(myPaymentFragment);
  }

  /**
   * Fills the bus, the scoped payment presenter and the card controller.
   */
  @Override
  public void inject(PaymentFragment paymentFragment) {
    paymentFragmentMembersInjector.injectMembers(paymentFragment);
  }

  /**
   * Sets the shared surge area presenter.
   */
  @Override
  public void inject(SurgeAreaDialog surgeAreaDialog) {
    surgeAreaDialogMembersInjector.injectMembers(surgeAreaDialog);
  }

  /**
   * Only the bus is set.
   */
  @Override
  public void inject(HelpFragment helpFragment) {
    helpFragmentMembersInjector.injectMembers(helpFragment);
  }

  /**
   * Collects the inputs for one or more components; each build() call constructs a new
   * DaggerHomeComponent with its own memoized presenters.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private HomeModule homeModule;
    private ApplicationComponent applicationComponent;
  
    private Builder() {  }
    
    /**
     * Checks run in a fixed order: a missing ActivityModule is reported before a missing parent
     * component. A missing HomeModule is never an error.
     */
    public HomeComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
       // The default HomeModule is stored back into the builder, so later build() calls on the
       // same builder reuse that one module object.
       if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
       // The parent component is required because every bridging factory in initialize() reads it
       // on each get().
       if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerHomeComponent(this);
    }
  
    /**
     * Setters reject null at once with a NullPointerException naming the argument, so build() sees
     * null only for inputs that were never set; each returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    /**
     * Optional: when never called, build() falls back to a new HomeModule.
     */
    public Builder homeModule(HomeModule homeModule) {  
      if (homeModule == null) {
        throw new NullPointerException("homeModule");
      }
      this.homeModule = homeModule;
      return this;
    }
  
    /**
     * Required: this is the source of the executors, rest client, bus, preferences, view model and
     * every other value bridged from the parent.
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
