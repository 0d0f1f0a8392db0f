/*
 * Describes to Dagger how to build the rider app's long-lived services and the location search
 * pieces, with the Dart object handed to the constructor serving as the root Context. Dagger
 * resolves each method's parameters from other bindings before calling it. Requesting RestClient
 * therefore first yields LanguageController, then RestClientConfiguration, SharedPreference and
 * ApplicationBus, and only then the client itself. Methods marked @Singleton give one instance per
 * component of that scope, so the RestClient, SharedPreference and RideViewModel seen by different
 * consumers are the same objects. The unmarked search controller, interactor and mapper methods
 * run again on every request and return fresh objects.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.domain.executor.JobExecutor;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.executor.UIThread;
import com.cyvelia.brunei.core.domain.executor.UiTheadHandlerImpl;
import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;
import com.cyvelia.brunei.core.domain.interactor.CancelRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetCurrentRideInteractor;
import com.cyvelia.brunei.core.helper.CountryCodeHelper;
import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.CreateRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.PayRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.FavoriteInteractor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByIdInteractor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByIdMapper;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByLatLongInteractor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchInteractor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchMapper;
import com.cyvelia.brunei.rider.view.widget.SearchView.UnFavoriteInteractor;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * The module's only state; it is returned as the Context for every binding below that needs
     * one.
     */
    private final Dart application;

    /**
     * Because the constructor takes an argument, the component cannot create this module on its
     * own and must be handed an instance built with the Dart object.
     */
    public ApplicationModule(Dart application) {
        this.application = application;
    }

    /**
     * Dart is returned as a Context, so it must be a Context subclass; UiThreadHandler,
     * SharedPreference, LanguageController, SocketServiceManager, RideViewModel and the two
     * helpers all receive this one object.
     */
    @Provides @Singleton Context provideApplicationContext() {
        return this.application;
    }

    /**
     * Binds the ThreadExecutor interface to the JobExecutor that Dagger builds; each interactor
     * below takes it as its first argument.
     */
    @Provides @Singleton ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    /**
     * Binds PostExecutionThread to UIThread in the same way; interactors receive it second, right
     * after the ThreadExecutor.
     */
    @Provides @Singleton PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    @Provides @Singleton UiThreadHandler provideUiThreadHandler(Context context) {
        return new UiTheadHandlerImpl(context);
    }

    /**
     * Built from a string literal and the LanguageController; RestClient takes the result as its
     * third argument, so the client and its settings share one LanguageController.
     */
    @Provides @Singleton RestClientConfiguration provideRestClientConfiguration(LanguageController languageController) {
        return new RestClientConfiguration("YOUR_API_KEY", languageController);
    }

    /**
     * Needs SharedPreference, ApplicationBus and the configuration, so all of these are resolved
     * before the constructor runs; the single client is then shared by RiderServicesHandler and
     * all the search interactors.
     */
    @Provides @Singleton RestClient provideRestClient(SharedPreference sharedPreference, ApplicationBus applicationBus, RestClientConfiguration restClientConfiguration) {
        return new RestClient(sharedPreference, applicationBus, restClientConfiguration);
    }

    /**
     * Despite the inject prefix this is a normal Singleton provider; the RideViewModel it creates
     * is the same one handed to RideRequestPresenter.
     */
    @Provides @Singleton RideViewModel injectRideViewModel(Context context) {
        return new RideViewModel(context);
    }

    @Provides @Singleton SharedPreference provideSharedPreference(Context context) {
        return new SharedPreference(context);
    }

    @Provides @Singleton LastLocation provideLastLocation() {
        return new LastLocation();
    }

    @Provides @Singleton LanguageController provideLanguageController(Context context) {
        return new LanguageController(context);
    }

    @Provides @Singleton DriversCache provideDriversCache() {
        return new DriversCache();
    }

    /**
     * The socket manager also gets the ApplicationBus, and this single instance is the one
     * RideRequestPresenter is built with.
     */
    @Provides @Singleton SocketServiceManager provideSocketServiceManager(Context context, ApplicationBus applicationBus) {
        return new SocketServiceManager(context, applicationBus);
    }

    /**
     * Arguments go to the constructor in the order they are declared here, so adding or reordering
     * a dependency means changing both lists together; shared pieces such as SharedPreference and
     * RideViewModel are the same Singleton instances other classes get.
     */
    @Provides @Singleton RideRequestPresenter provideRideRequestPresenter(ApplicationBus applicationBus, SocketServiceManager socketServiceManager,
                                                                          CancelRideInteractor cancelRideInteractor, RatingInteractor ratingInteractor,
                                                                          CreateRideInteractor createRideInteractor, GetCurrentRideInteractor getCurrentRideInteractor,
                                                                          PayRideInteractor payRideInteractor, RideHandler rideHandler, SharedPreference sharedPreference,
                                                                          RideViewModel rideViewModel) {

        return new RideRequestPresenter(applicationBus, socketServiceManager, cancelRideInteractor, ratingInteractor,
                createRideInteractor, getCurrentRideInteractor, payRideInteractor, rideHandler, sharedPreference, rideViewModel);
    }

    @Provides @Singleton RideHandler provideRideHandler() {
        return new RideHandler();
    }

    /**
     * Shares the one RestClient and SharedPreference with every other consumer of those bindings.
     */
    @Provides @Singleton RiderServicesHandler provideRiderServicesHandler(RestClient restClient, SharedPreference sharedPreference) {
        return new RiderServicesHandler(restClient, sharedPreference);
    }

    @Provides @Singleton GooglePlaceHelper provideGooglePlaceHelper(Context context) {
        return new GooglePlaceHelper(context);
    }

    @Provides @Singleton CountryCodeHelper provideCountryCodeHelper(Context context) {
        return new CountryCodeHelper(context);
    }

    /**
     * Built on the same SharedPreference instance as RestClient and RiderServicesHandler.
     */
    @Provides @Singleton CreditCardController provideCreditCardController(SharedPreference sharedPreference) {
        return new CreditCardController(sharedPreference);
    }

    /**
     * Not scoped: each injection builds a new controller, though all of them wrap the one
     * Singleton GooglePlaceHelper.
     */
    @Provides LocationSearchController provideLocationSearchController(GooglePlaceHelper googlePlaceHelper) {
        return new LocationSearchController(googlePlaceHelper);
    }

    /**
     * Arguments keep the order of the LocationSearchInteractor constructor.
     */
    @Provides LocationSearchInteractor provideLocationSearchInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient, LocationSearchMapper locationSearchMapper, LastLocation lastLocation) {
        return new LocationSearchInteractor(threadExecutor, postExecutionThread, restClient, locationSearchMapper, lastLocation);
    }

    /**
     * The LocationByIdMapper comes from the unscoped method below, so each new interactor also
     * gets a new mapper.
     */
    @Provides LocationByIdInteractor provideLocationIdInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient, LocationByIdMapper locationByIdMapper) {
        return new LocationByIdInteractor(threadExecutor, postExecutionThread, restClient, locationByIdMapper);
    }

    /**
     * The Favorite and UnFavorite interactors take the same three arguments and are both rebuilt
     * on every injection.
     */
    @Provides FavoriteInteractor provideFavoriteInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        return new FavoriteInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @Provides UnFavoriteInteractor provideUnfavoriteInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        return new UnFavoriteInteractor(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Mappers have no scope and are created per request, so no mapper instance is shared between
     * interactors.
     */
    @Provides LocationSearchMapper provideLocationLocationSearchMapper() {
        return new LocationSearchMapper();
    }

    @Provides LocationByIdMapper provideLocationLocationByIdMapper() {
        return new LocationByIdMapper();
    }

    /**
     * Takes the same four arguments as the by-id interactor, including a LocationByIdMapper rather
     * than the search mapper.
     */
    @Provides LocationByLatLongInteractor provideLocationByLatLongInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient, LocationByIdMapper locationByIdMapper) {
        return new LocationByLatLongInteractor(threadExecutor, postExecutionThread, restClient, locationByIdMapper);
    }
}
