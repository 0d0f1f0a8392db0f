/*
 * Shows ride offers page by page together with the stored rider, and turns a tapped offer into a
 * new Ride to start booking. Each fetch sets the page on FreeRidesInteractor and runs it with a
 * fresh RideOffersSubscriber, whose onNext stores the pagination and hands the offers to the view.
 * isRunning and the pagination together allow one next-page request at a time. destroy only clears
 * the view, so a response that still arrives updates pagination and isRunning but reaches no
 * screen.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.FreeRidesInteractor;
import com.cyvelia.brunei.core.domain.model.Pagination;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.RideOffer;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.rest.model.RideOfferApiResult;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.view.viewInterface.RideOffersViewInterface;

import javax.inject.Inject;

public class RideOffersPresenter implements Presenter {
    public static final String TAG = "RideOffersPresenter";

    private SharedPreference mSharedPreference;
    private RideOffersViewInterface mView;
    private FreeRidesInteractor mFreeRidesInteractor;

    /**
     * Set when an offers request starts, and cleared by either subscriber callback.
     */
    private boolean isRunning = false;
    private Pagination mPagination;

    @Inject
    public RideOffersPresenter(FreeRidesInteractor freeRidesInteractor, SharedPreference sharedPreference) {
        mFreeRidesInteractor = freeRidesInteractor;
        mSharedPreference = sharedPreference;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mView = null;
    }


    public void initialize(int adapterSize) {

        if (mView != null) {
            // The rider is pushed to the view on every call, even when no fetch follows.
            mView.onUpdateRider(mSharedPreference.readRider());
        }
        // The limit is one item: an adapter holding 0 or 1 items reloads page "1", while 2 or more
        // keeps the current list.
        if (adapterSize <= 1) {
            if (mView != null) mView.onDisplayLoading();
            mFreeRidesInteractor.setPage("1");
            mFreeRidesInteractor.execute(new RideOffersSubscriber());
            isRunning = true;
        }
    }


    public void getFreeRideNextPage() {
        if (mPagination != null && !isRunning) {
            // With nextPage "2", page 2 is requested; a null nextPage marks the last page, and
            // nothing is sent.
            if (mPagination.page.nextPage != null) {
                mFreeRidesInteractor.setPage(mPagination.page.nextPage);
                mFreeRidesInteractor.execute(new RideOffersSubscriber());
                isRunning = true;

            }
        }
    }

    public void setView(RideOffersViewInterface inView) {
        mView = inView;
    }

    public void onItemClick(int position, RideOffer inRideOffer) {

        // Only the offer id and the drop-off location are copied; every other Ride field keeps its
        // default for the booking screen.
        Ride ride = new Ride();
        ride.rideOfferId = inRideOffer.id;
        ride.dropOffLocation = inRideOffer.dropOffLocation;

        if (mView != null) {
            mView.openOpenCreateRideOfferFromRideOffer(ride);
        }
    }


    class RideOffersSubscriber extends DefaultSubscriber<RideOfferApiResult> {

        /**
         * Loading is hidden and isRunning is cleared, so further pages can be requested after an
         * error.
         */
        @Override
        public void onError(StrollError e) {
            isRunning = false;
            if (mView != null) {
                mView.onHideLoading();
                mView.onError(e);
            }
        }

        @Override
        public void onNext(RideOfferApiResult rideOfferApiResult) {
            super.onNext(rideOfferApiResult);
            isRunning = false;
            if (rideOfferApiResult != null) {

                mPagination = rideOfferApiResult.pagination;

                if (mView != null)
                    mView.onUpdateRideOffers(rideOfferApiResult.rideOffers);
            }
            // Loading is hidden even when the response is null, so the indicator never stays on
            // after a reply.
            if (mView != null) {
                mView.onHideLoading();
            }
        }
    }
}
