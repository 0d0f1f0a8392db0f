/*
 * Loads the rider's upcoming rides page by page and lets the rider cancel one of them. Page
 * requests go through the upcoming-rides interactor and land in GetRideUpcomingSubscriber, which
 * keeps the returned pagination for the next request and hands the rides to the view as RideModel
 * items. Cancelling takes two steps. First, rideClick() remembers the ride and its list position
 * and opens the dialog. Then cancelRide() sends that ride's id with the reason, and
 * CancelRideSubscriber removes the item at the remembered position.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.CancelRideByIdInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRideUpcomingInteractor;
import com.cyvelia.brunei.core.domain.model.Pagination;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.Rides;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideUpcomingViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RideUpcomingPresenter implements Presenter {

    public static final String TAG = "FavoritesPresenter";

    private RideUpcomingViewInterface mView;
    private GetRideUpcomingInteractor mGetRideUpcomingInteractor;
    private CancelRideByIdInteractor  mCancelRideByIdInteractor;
    /**
     * Pagination from the most recent response. It is null until the first page arrives, which
     * keeps getRidesUpcomingNextPage() from doing anything before then.
     */
    private Pagination                mPagination;
    /**
     * Guards paging so that only one next-page request is in flight at a time. It is cleared in
     * onNext and onError, so a failed load does not block later pages.
     */
    private boolean isRunning = false;
    /**
     * Ride and list position chosen in rideClick(). cancelRide() uses the ride, and
     * CancelRideSubscriber uses the position.
     */
    private Ride mRide;
    private int mPosition;

    @Inject
    public RideUpcomingPresenter(GetRideUpcomingInteractor getRideUpcomingInteractor,
                                 CancelRideByIdInteractor cancelRideByIdInteractor)
    {
        mGetRideUpcomingInteractor = getRideUpcomingInteractor;
        mCancelRideByIdInteractor  = cancelRideByIdInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mGetRideUpcomingInteractor.unsubscribe();
        mCancelRideByIdInteractor.unsubscribe();
        mView = null;
    }

    /**
     * Only an empty list starts a load: initialize(0) shows loading and fetches page "1", while
     * initialize(5) leaves the rows already in the adapter as they are.
     */
    public void initialize(int adapterSize) {
        if(adapterSize == 0) {
            if(mView != null) {
                mView.displayLoading();
            }
            mGetRideUpcomingInteractor.setPage("1");
            mGetRideUpcomingInteractor.execute(new GetRideUpcomingSubscriber());
            isRunning = true;
        }
    }

    /**
     * Always fetches page "1", whether or not another load is running.
     */
    public void onRefresh()
    {
        mGetRideUpcomingInteractor.setPage("1");
        mGetRideUpcomingInteractor.execute(new GetRideUpcomingSubscriber());
        isRunning = true;
    }

    public void getRidesUpcomingNextPage()
    {
        // Example: after a response whose nextPage is "2", this requests page "2". A second call
        // before that answer arrives is skipped because isRunning is true, and once nextPage comes
        // back null, no more pages are requested.
        if(mPagination != null && !isRunning && mPagination.page.nextPage != null) {
            mGetRideUpcomingInteractor.setPage(mPagination.page.nextPage);
            mGetRideUpcomingInteractor.execute(new GetRideUpcomingSubscriber());
            isRunning = true;
        }
    }

    public void cancelRide(String reason)
    {
        if(mRide != null)
        {
            mCancelRideByIdInteractor.setReason(reason);
            // The ride's id is turned into a string for the interactor.
            mCancelRideByIdInteractor.setId(String.valueOf(mRide.id));
            mCancelRideByIdInteractor.execute(new CancelRideSubscriber());
            if(mView != null) {
                mView.displayLoading();
            }
        }
    }

    public void setView(RideUpcomingViewInterface mView) {
        this.mView = mView;
    }

    public void rideClick(int position, RideModel ride)
    {
        // The ride and position are stored only while a view is attached.
        if(mView != null)
        {
            mView.onOpenCancelDialog();
            mRide = ride.getRide();
            mPosition = position;
        }
    }

    class GetRideUpcomingSubscriber extends DefaultSubscriber<Rides>
    {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Rides rides) {
            super.onNext(rides);
            isRunning = false;
            if(rides != null)
            {
                mPagination = rides.pagination;
                List<RideModel> rideModels = new ArrayList<RideModel>();
                // Each ride becomes a RideModel in the order received, and each page reaches the
                // view as its own list.
                for(int i = 0; i < rides.rides.size(); i++)
                {
                    rideModels.add(new RideModel(rides.rides.get(i)));
                }
                if(mView != null)
                {
                    mView.updatesFavoritesRides(rideModels);
                    mView.hideLoading();
                }
            }
        }

        @Override
        public void onError(StrollError e) {
            isRunning = false;
            if(mView != null)
            {
                mView.onError(e);
                mView.hideLoading();
            }
        }
    }

    class CancelRideSubscriber extends DefaultSubscriber<Ride>{

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Ride rides) {
            if(mView != null)
            {
                // Removes the row at the position saved by rideClick(); the returned ride itself
                // is not used.
                mView.removeItem(mPosition);
                mView.hideLoading();
            }
        }

        @Override
        public void onError(StrollError e) {
            if(mView != null)
            {
                mView.onError(e);
                mView.hideLoading();
            }
        }
    }
}
