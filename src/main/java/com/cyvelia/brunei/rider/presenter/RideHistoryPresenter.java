/*
 * Loads a rider's ride history page by page and sends favorite and unfavorite requests, passing
 * results to an attached view. Each fetch sets the page on the history interactor and runs it with
 * a fresh GetRideHistorySubscriber. That subscriber's onNext stores the returned pagination and
 * wraps each ride in a RideModel for the view. The isRunning flag and the stored pagination
 * together allow at most one next-page request at a time, and only when a next page exists.
 * Results reach the screen only after setView, and destroy unsubscribes all three interactors and
 * then drops the view.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetRidesHistoryInteractor;
import com.cyvelia.brunei.core.domain.model.Pagination;
import com.cyvelia.brunei.core.domain.model.Rides;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideHistoryViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RideHistoryPresenter implements Presenter {
    public static final String TAG = "RideHistoryPresenter";


    private GetRidesHistoryInteractor mGetRidesHistoryInteractor;
    private RideFavoriteInteractor mRideFavoriteInteractor;
    private RideUnFavoriteInteractor mRideUnFavoriteInteractor;

    private RideHistoryViewInterface mView;
    /**
     * True from the moment a history request is executed until its subscriber's onNext or onError
     * runs; getRideHistoryNextPage does nothing while it is set.
     */
    private boolean isRunning = false;
    /**
     * Pagination from the most recent history response; it is null until the first page arrives,
     * so next-page calls before then are ignored.
     */
    private Pagination mPagination;

    @Inject
    public RideHistoryPresenter(GetRidesHistoryInteractor inGetRidesHistoryInteractor, RideFavoriteInteractor inRideFavoriteInteractor, RideUnFavoriteInteractor inRideUnFavoriteInteractor) {
        mGetRidesHistoryInteractor = inGetRidesHistoryInteractor;
        mRideFavoriteInteractor = inRideFavoriteInteractor;
        mRideUnFavoriteInteractor = inRideUnFavoriteInteractor;
    }

    @Override
    public void resume() {


    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mGetRidesHistoryInteractor.unsubscribe();
        mRideFavoriteInteractor.unsubscribe();
        mRideUnFavoriteInteractor.unsubscribe();
        // Cleared last; every subscriber callback checks mView for null, so a callback that still
        // arrives afterwards only updates presenter fields.
        mView = null;
    }

    /**
     * Page 1 is fetched only when the adapter is empty: adapterSize 0 shows loading and requests
     * "1", while 12 leaves the current list as it is.
     */
    public void initialize(int adapterSize) {
        if (adapterSize == 0) {

            if (mView != null) mView.displayLoading();
            mGetRidesHistoryInteractor.setPage("1");
            mGetRidesHistoryInteractor.execute(new GetRideHistorySubscriber());
            isRunning = true;

        }
    }

    /**
     * Requests page 1 whatever isRunning holds, and without showing the loading indicator.
     */
    public void onRefresh() {
        mGetRidesHistoryInteractor.setPage("1");
        mGetRidesHistoryInteractor.execute(new GetRideHistorySubscriber());
        isRunning = true;
    }


    /**
     * Example: with nextPage "3" and no request running, page "3" is requested and isRunning then
     * blocks further calls until it finishes; a null nextPage means the last page was reached, and
     * nothing happens.
     */
    public void getRideHistoryNextPage() {

        if (mPagination != null && !isRunning) {
            if (mPagination.page.nextPage != null) {
                mGetRidesHistoryInteractor.setPage(mPagination.page.nextPage);
                mGetRidesHistoryInteractor.execute(new GetRideHistorySubscriber());
                isRunning = true;
            }

        }

    }


    /**
     * Favorite and unfavorite both use FavoriteSubscriber, so the view gets hideLoading and
     * onFavoriteUpdated whether the call succeeds or fails.
     */
    public void favoriteRide(String inID) {
        mRideFavoriteInteractor.setId(inID);
        mRideFavoriteInteractor.execute(new FavoriteSubscriber());
    }

    public void unFavoriteRide(String inID) {
        mRideUnFavoriteInteractor.setId(inID);
        mRideUnFavoriteInteractor.execute(new FavoriteSubscriber());
    }

    public void setView(RideHistoryViewInterface inView) {
        mView = inView;
    }

    public void rideClick(int position, RideModel inRide) {
        if (mView != null) {
            mView.onOpenRideDetailActivity(inRide.ride);
        }
    }

    public void rebookClick(int position, RideModel inRide) {
        if (mView != null) {
            mView.onOpenCreateRideActivity(inRide.ride);
        }
    }



    /**
     * Both completion and error end with onFavoriteUpdated, so the view can refresh its favorite
     * state either way; on error the error is shown first.
     */
    class FavoriteSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onCompleted() {

            super.onCompleted();
            if (mView != null) {
                mView.hideLoading();
                mView.onFavoriteUpdated();
            }
        }


        @Override
        public void onNext(Object rides) {

            super.onNext(rides);
        }

        @Override
        public void onError(StrollError e) {
            if (mView != null) {
                mView.onError(e);
                mView.hideLoading();
                mView.onFavoriteUpdated();
            }
        }
    }


    class GetRideHistorySubscriber extends DefaultSubscriber<Rides> {

        @Override
        public void onCompleted() {

            super.onCompleted();

        }


        @Override
        public void onNext(Rides rides) {

            super.onNext(rides);

            // Cleared in onNext and onError, so next-page requests can start again after a
            // page loads or fails.
            isRunning = false;

            // A null response leaves the pagination, the list and the loading indicator untouched.
            if (rides != null) {
                mPagination = rides.pagination;

                List<RideModel> rideModels = new ArrayList<>();
                // Rides are wrapped in response order, and the list given to updateHistoryRides
                // holds only this page's rides.
                for (int i = 0; i < rides.rides.size(); i++) {
                    rideModels.add(new RideModel(rides.rides.get(i)));
                }


                if (mView != null) {
                    mView.updateHistoryRides(rideModels);
                    mView.hideLoading();
                }
            }
        }

        @Override
        public void onError(StrollError e) {
            isRunning = false;
            if (mView != null) {
                mView.onError(e);
                mView.hideLoading();
            }
        }
    }
}
