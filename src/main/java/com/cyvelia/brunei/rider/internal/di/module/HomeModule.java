/*
 * Declares Dagger bindings that turn shared infrastructure into interactors, and those interactors
 * into presenters. The infrastructure is a thread executor, a post-execution thread, a RestClient,
 * mappers and handlers, and the presenters cover ride booking, profile, offers, ride history,
 * favorites and payments. Each interactor method gets the executor, the post-execution thread, and
 * either RestClient or RiderServicesHandler. Each presenter method takes interactors plus a few
 * shared objects such as RideViewModel or SharedPreference. Methods marked @PerActivity run at
 * most once per component of that scope and their result is reused; unmarked methods run on every
 * injection, so each consumer gets its own instance, and changing a marker changes which
 * presenters share an object.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.CancelRideByIdInteractor;
import com.cyvelia.brunei.core.domain.interactor.FreeRidesInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRideUpcomingInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRidesHistoryInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetTransactionsInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;
import com.cyvelia.brunei.core.domain.interactor.ValidateCouponInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.CouponMapper;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;
import com.cyvelia.brunei.core.rest.mapper.TransactionsMapper;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.DeleteCreditCardInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetEstimatePriceInteractor;
import com.cyvelia.brunei.rider.domain.interactor.GetFavoritesInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideCurrentSyncInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;
import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.presenter.FavoritesPresenter;
import com.cyvelia.brunei.rider.presenter.MyPaymentPresenter;
import com.cyvelia.brunei.rider.presenter.MyProfilePresenter;
import com.cyvelia.brunei.rider.presenter.NavigationDrawerPresenter;
import com.cyvelia.brunei.rider.presenter.PaymentPresenter;
import com.cyvelia.brunei.rider.presenter.RideDestinationPresenter;
import com.cyvelia.brunei.rider.presenter.RideHistoryPresenter;
import com.cyvelia.brunei.rider.presenter.RideLocationPresenter;
import com.cyvelia.brunei.rider.presenter.RideOffersPresenter;
import com.cyvelia.brunei.rider.presenter.RideSummaryPresenter;
import com.cyvelia.brunei.rider.presenter.RideUpcomingPresenter;
import com.cyvelia.brunei.rider.presenter.RidingPresenter;
import com.cyvelia.brunei.rider.presenter.SurgeAreaPresenter;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.Provides;

/**
 * Bindings for the home screen and the fragments it hosts: the presenters are scoped per
 * activity, so each fragment finds the same presenter again when it comes back.
 */
@dagger.Module
public class HomeModule {

    /**
     * Scoped, so every injection within one activity component sees the same drawer presenter.
     */
    @PerActivity @Provides NavigationDrawerPresenter provideNavigationDrawerPresenter(SharedPreference sharedPreference) {
        return new NavigationDrawerPresenter(sharedPreference);
    }

    //region Ride creation
    @Provides GetDriversInteractor provideGetDriversInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                               RestClient restClient, DriversCache driversCache) {
        // Unscoped, so RideLocationPresenter and RideDestinationPresenter each receive a separate
        // GetDriversInteractor; any driver data they have in common can only pass through
        // DriversCache, whose sharing is decided by its own binding.
        return new GetDriversInteractor(threadExecutor, postExecutionThread, restClient, driversCache);
    }

    /**
     * Takes the RideViewModel, a GetDriversInteractor and SharedPreference; with the per-activity
     * scope this presenter is created once per component, so its state survives repeated
     * injection.
     */
    @PerActivity @Provides RideLocationPresenter injectRideLocationPresenter(RideViewModel rideViewModel, GetDriversInteractor getDriversInteractor,
                                                                            SharedPreference sharedPreference) {
        return new RideLocationPresenter(rideViewModel, getDriversInteractor, sharedPreference);
    }

    /**
     * Mirrors the location presenter's wiring but gets its own GetDriversInteractor instance,
     * because that interactor is unscoped; the RideViewModel argument comes from the same binding
     * in both.
     */
    @PerActivity @Provides RideDestinationPresenter injectRideDestinationPresenter(RideViewModel rideViewModel, GetDriversInteractor getDriversInteractor,
                                                                                  SharedPreference sharedPreference) {
        return new RideDestinationPresenter(rideViewModel, getDriversInteractor, sharedPreference);
    }

    /**
     * Unscoped, so a new estimate interactor is created each time a consumer is built; its only
     * consumer here, the summary presenter, is scoped and is built once per component.
     */
    @Provides GetEstimatePriceInteractor provideGetEstimatePriceInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                           RestClient restClient) {
        return new GetEstimatePriceInteractor(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Scoped, unlike the estimate interactor, so any other consumer in the same component would
     * share this coupon interactor with the summary presenter; it also takes the CouponMapper
     * besides the usual executor, thread and RestClient.
     */
    @PerActivity @Provides ValidateCouponInteractor provideValidateCouponInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                                   RestClient restClient, CouponMapper couponMapper) {
        return new ValidateCouponInteractor(threadExecutor, postExecutionThread, restClient, couponMapper);
    }

    @PerActivity @Provides RideSummaryPresenter injectRideSummaryPresenter(RideViewModel rideViewModel, GetEstimatePriceInteractor getEstimatePriceInteractor,
                                                                          ValidateCouponInteractor validateCouponInteractor,
                                                                          CreditCardController creditCardController) {
        // Combines price estimation, coupon validation and card access with the RideViewModel, and
        // the arguments follow the RideSummaryPresenter constructor order.
        return new RideSummaryPresenter(rideViewModel, getEstimatePriceInteractor, validateCouponInteractor, creditCardController);
    }

    @PerActivity @Provides RidingPresenter provideRidingPresenter(RideHandler rideHandler) {
        // Needs only the RideHandler and is created once per activity component.
        return new RidingPresenter(rideHandler);
    }

    @Provides RideCurrentSyncInteractor provideRideCurrentSyncInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                         RestClient restClient, RideMapper rideMapper) {
        // Unscoped: each place that injects a RideCurrentSyncInteractor receives its own instance
        // built with the RideMapper.
        return new RideCurrentSyncInteractor(threadExecutor, postExecutionThread, restClient, rideMapper);
    }
    //endregion

    //region Profile
    @PerActivity @Provides PutUserInteractor.UpdateUserHandler provideUpdateUserHandler(RiderServicesHandler riderServicesHandler) {
        // Returns the RiderServicesHandler itself as the PutUserInteractor.UpdateUserHandler, so
        // asking for the handler type yields the same object that backs the profile interactors
        // below.
        return riderServicesHandler;
    }

    @PerActivity @Provides GetUserInteractor provideGetUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                      RiderServicesHandler riderServicesHandler) {
        // The interactor is built with only the executor and thread, and the handler is attached
        // through the setter. Consumers get whatever that setter returns, typed GetUserInteractor.
        // The scope means MyProfilePresenter and PaymentPresenter in one component share this
        // instance.
        return new GetUserInteractor(threadExecutor, postExecutionThread).setGetUserHandler(riderServicesHandler);
    }

    @PerActivity @Provides PutUserInteractor providePutUserInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                      RiderServicesHandler riderServicesHandler) {
        // Uses the same two-step construction as GetUserInteractor, attaching the rider services
        // handler as the update handler; it takes RiderServicesHandler directly rather than the
        // UpdateUserHandler binding above.
        return new PutUserInteractor(threadExecutor, postExecutionThread).setUpdateUserHandler(riderServicesHandler);
    }

    @PerActivity @Provides UploadFileInteractor provideUploadFileInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                            RiderServicesHandler riderServicesHandler) {
        // Attaches the same rider services object as the profile-picture handler, so reading,
        // updating and uploading a picture for the profile all go through one RiderServicesHandler
        // binding.
        return new UploadFileInteractor(threadExecutor, postExecutionThread).setUpdateProfilePictureHandler(riderServicesHandler);
    }

    @PerActivity @Provides MyProfilePresenter provideMyProfilePresenter(GetUserInteractor getUserInteractor, PutUserInteractor putUserInteractor,
                                                                        UploadFileInteractor uploadFileInteractor) {
        // Built from the three scoped profile interactors, so inside one component it shares its
        // GetUserInteractor with PaymentPresenter.
        return new MyProfilePresenter(getUserInteractor, putUserInteractor, uploadFileInteractor);
    }
    //endregion

    //region Ride offers
    @PerActivity @Provides FreeRidesInteractor provideFreeRidesInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                          RestClient restClient) {
        // Takes only the executor, thread and RestClient; no mapper is injected for free rides.
        return new FreeRidesInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity @Provides RideOffersPresenter provideRideOffersPresenter(FreeRidesInteractor freeRidesInteractor, SharedPreference sharedPreference) {
        return new RideOffersPresenter(freeRidesInteractor, sharedPreference);
    }
    //endregion

    //region My rides
    @PerActivity @Provides GetRidesHistoryInteractor provideRideHistoryInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                                  RestClient restClient, RidesMapper ridesMapper) {
        // Takes the RidesMapper, which the upcoming-rides and favorites interactors also take,
        // each asking the graph for it separately.
        return new GetRidesHistoryInteractor(threadExecutor, postExecutionThread, restClient, ridesMapper);
    }

    @PerActivity @Provides RideFavoriteInteractor provideFavoriteInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                            RestClient restClient) {
        // Scoped, so RideHistoryPresenter and FavoritesPresenter in one component receive this
        // same favorite interactor.
        return new RideFavoriteInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity @Provides RideUnFavoriteInteractor provideUnFavoriteInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                                RestClient restClient) {
        // Scoped like the favorite interactor, so the history and favorites presenters share one
        // unfavorite interactor.
        return new RideUnFavoriteInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity @Provides RideHistoryPresenter provideRideHistoryPresenter(GetRidesHistoryInteractor getRidesHistoryInteractor,
                                                                            RideFavoriteInteractor rideFavoriteInteractor,
                                                                            RideUnFavoriteInteractor rideUnFavoriteInteractor) {
        // Takes the history fetcher plus the favorite and unfavorite interactors that
        // FavoritesPresenter also receives.
        return new RideHistoryPresenter(getRidesHistoryInteractor, rideFavoriteInteractor, rideUnFavoriteInteractor);
    }

    @Provides GetRideUpcomingInteractor provideGetRideUpcomingInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                         RestClient restClient, RidesMapper ridesMapper) {
        // Unscoped, unlike the cancel interactor next to it, so a new upcoming-rides interactor is
        // built whenever a consumer is injected.
        return new GetRideUpcomingInteractor(threadExecutor, postExecutionThread, restClient, ridesMapper);
    }

    @PerActivity @Provides CancelRideByIdInteractor provideCancelRideByIdInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                                    RestClient restClient) {
        return new CancelRideByIdInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity @Provides RideUpcomingPresenter provideRideUpcomingPresenter(GetRideUpcomingInteractor getRideUpcomingInteractor,
                                                                              CancelRideByIdInteractor cancelRideByIdInteractor) {
        // Combines fetching and cancelling of upcoming rides and is created once per component.
        return new RideUpcomingPresenter(getRideUpcomingInteractor, cancelRideByIdInteractor);
    }

    @Provides GetFavoritesInteractor provideGetFavoritesInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                   RestClient restClient, RidesMapper ridesMapper) {
        // Unscoped; FavoritesPresenter is scoped, so it keeps the one favorites fetcher created
        // for it.
        return new GetFavoritesInteractor(threadExecutor, postExecutionThread, restClient, ridesMapper);
    }

    @PerActivity @Provides FavoritesPresenter provideFavoritesPresenter(GetFavoritesInteractor getFavoritesInteractor,
                                                                        RideFavoriteInteractor rideFavoriteInteractor,
                                                                        RideUnFavoriteInteractor rideUnFavoriteInteractor) {
        // Receives the same favorite and unfavorite interactor objects as RideHistoryPresenter
        // within one component.
        return new FavoritesPresenter(getFavoritesInteractor, rideFavoriteInteractor, rideUnFavoriteInteractor);
    }
    //endregion

    //region Payments
    @PerActivity @Provides GetTransactionsInteractor provideGetTransactionsInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                                      RestClient restClient, TransactionsMapper transactionsMapper) {
        // Transaction history is built with the TransactionsMapper and scoped alongside
        // MyPaymentPresenter.
        return new GetTransactionsInteractor(threadExecutor, postExecutionThread, restClient, transactionsMapper);
    }

    @PerActivity @Provides MyPaymentPresenter provideMyPaymentPresenter(GetTransactionsInteractor getTransactionsInteractor) {
        return new MyPaymentPresenter(getTransactionsInteractor);
    }

    @PerActivity @Provides GetCreditCardsInteractor provideGetCreditCardsInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                                    RestClient restClient) {
        // The card-list interactor is scoped, while the set-default and delete interactors below
        // are unscoped.
        return new GetCreditCardsInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @Provides SetDefaultCardInteractor provideSetDefaultCardInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                       RestClient restClient) {
        // Unscoped, so PaymentPresenter gets its own instance when it is created.
        return new SetDefaultCardInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @Provides DeleteCreditCardInteractor provideDeleteCreditCardInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                                           RestClient restClient) {
        // Unscoped like the set-default interactor, and built from the same three dependencies.
        return new DeleteCreditCardInteractor(threadExecutor, postExecutionThread, restClient);
    }

    @PerActivity @Provides PaymentPresenter providePaymentPresenter(GetCreditCardsInteractor getCreditCardsInteractor,
                                                                    SetDefaultCardInteractor setDefaultCardInteractor,
                                                                    DeleteCreditCardInteractor deleteCreditCardInteractor,
                                                                    SharedPreference sharedPreference,
                                                                    AddCreditCardInteractor addCreditCardInteractor,
                                                                    GetUserInteractor getUserInteractor) {
        // The six dependencies are passed in constructor order, and the GetUserInteractor is the
        // same scoped instance MyProfilePresenter receives.
        return new PaymentPresenter(getCreditCardsInteractor, setDefaultCardInteractor, deleteCreditCardInteractor,
                sharedPreference, addCreditCardInteractor, getUserInteractor);
    }
    //endregion

    @PerActivity @Provides SurgeAreaPresenter provideSurgeAreaPresenter() {
        // Takes no dependencies, but the scope still limits it to one instance per activity
        // component.
        return new SurgeAreaPresenter();
    }
}
