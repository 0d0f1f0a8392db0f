/*
 * Shows the user's favorite rides page by page and lets them favorite or unfavorite a ride. Paging
 * state (INIT_PAGE, isRunning, pagination, setPagination) comes from PaginationPresenter. Each
 * load sets isRunning, and GetFavoritesSubscriber clears it and stores the response's pagination
 * for getRideFavoritesNextPage. Favorite and unfavorite share FavoriteSubscriber, which on success
 * reloads the list from the first page.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Rides;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.interactor.GetFavoritesInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideFavoriteInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.FavoriteViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesPresenter extends PaginationPresenter implements Presenter {

    public static final String TAG = FavoritesPresenter.class.getSimpleName();

    private GetFavoritesInteractor mGetFavoritesInteractor;
    private RideFavoriteInteractor mRideFavoriteInteractor;
    private RideUnFavoriteInteractor mRideUnFavoriteInteractor;
    private FavoriteViewInterface mView;

    @Inject
    public FavoritesPresenter(
            GetFavoritesInteractor getFavoritesInteractor,
            RideFavoriteInteractor rideFavoriteInteractor,
            RideUnFavoriteInteractor rideUnFavoriteInteractor) {
        this.mGetFavoritesInteractor = getFavoritesInteractor;
        this.mRideFavoriteInteractor = rideFavoriteInteractor;
        this.mRideUnFavoriteInteractor = rideUnFavoriteInteractor;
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
        mGetFavoritesInteractor.unsubscribe();
        mRideFavoriteInteractor.unsubscribe();
        mRideUnFavoriteInteractor.unsubscribe();
    }

    /**
     * A first-page load happens only when the adapter is empty: a size of 0 clears the items,
     * shows loading and requests INIT_PAGE, while a size of 12 does nothing and keeps the shown
     * list.
     */
    public void initialize(int itemAdapterSize) {
        if (itemAdapterSize == 0) {
            if (mView != null) {
                mView.displayLoading();
                mView.clearItem();
            }
            mGetFavoritesInteractor.setPage(INIT_PAGE);
            mGetFavoritesInteractor.execute(new GetFavoritesSubscriber());
            isRunning = true;
        }
    }

    public void setView(FavoriteViewInterface view) {
        this.mView = view;
    }

    /**
     * Unlike initialize, this reloads whatever the list size and even while a request is running,
     * and it shows no loading indicator.
     */
    public void onRefresh() {
        if (mView != null) {
            mView.clearItem();
        }

        mGetFavoritesInteractor.setPage(INIT_PAGE);
        mGetFavoritesInteractor.execute(new GetFavoritesSubscriber());
        isRunning = true;
    }

    public void getRideFavoritesNextPage() {
        // Three conditions must all hold: a page has already set pagination, no load is in flight,
        // and the server gave a next page. On the last page nextPage is null, so paging stops.
        if (pagination != null && !isRunning && pagination.page.nextPage != null) {
            mGetFavoritesInteractor.setPage(pagination.page.nextPage);
            mGetFavoritesInteractor.execute(new GetFavoritesSubscriber());
            isRunning = true;
        }
    }


    public void favoriteRide(String rideId) {
        if (mView != null) {
            mView.displayLoading();
        }
        mRideFavoriteInteractor.setId(rideId);
        // Loading stays visible until FavoriteSubscriber's error path or the reload it starts
        // hides it.
        mRideFavoriteInteractor.execute(new FavoriteSubscriber());
    }

    public void unFavoriteRide(String rideId) {
        if (mView != null) {
            mView.displayLoading();
        }
        mRideUnFavoriteInteractor.setId(rideId);
        // The same subscriber as favoriteRide, so both actions reload the list in the same way.
        mRideUnFavoriteInteractor.execute(new FavoriteSubscriber());
    }

    public void rideClick(int position, RideModel model) {
        if (mView != null) {
            mView.onOpenRideDetailActivity(model.ride);
        }
    }

    public void rebookClick(int position, RideModel model) {
        if (mView != null) {
            mView.onOpenCreateRideActivity(model.ride);
        }
    }

    private class GetFavoritesSubscriber extends DefaultSubscriber<Rides> {

        @Override
        public void onNext(Rides rides) {
            super.onNext(rides);
            // isRunning is cleared before the null check, so a null response does not block later
            // page loads.
            isRunning = false;
            if (rides != null) {
                // Stored pagination drives the next getRideFavoritesNextPage call.
                setPagination(rides.pagination);
                List<RideModel> list = new ArrayList<>();
                // Each ride is wrapped in a RideModel in server order.
                for (int i = 0; i < rides.rides.size(); i++) {
                    list.add(new RideModel(rides.rides.get(i)));
                }
                if (mView != null) {
                    mView.updatesFavoritesRides(list);
                    mView.hideLoading();
                }
            }
        }

        @Override
        public void onError(StrollError error) {
            isRunning = false;
            if (mView != null) {
                mView.onError(error);
                mView.hideLoading();
            }
        }
    }

    private class FavoriteSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (mView != null) {
                // Passing 0 forces initialize to clear the items and reload from INIT_PAGE; the
                // reload's subscriber hides the loading that favoriteRide or unFavoriteRide
                // showed.
                initialize(0);
                mView.onRideHistoryUpdated();
            }
        }

        @Override
        public void onError(StrollError error) {
            // There is no reload on error, so loading is hidden here instead.
            if (mView != null) {
                mView.onError(error);
                mView.onRideHistoryUpdated();
                mView.hideLoading();
            }
        }
    }
}
