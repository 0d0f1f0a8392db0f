package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.view.viewInterface.RatingViewInterface;

import javax.inject.Inject;

/**
 * Rating's Presenter
 * Handle the possible events in the MVP.
 */
public class RatingPresenter implements Presenter
{
    public static final String TAG = "RatingPresenter";

    /**
     * Public and set through setView(); destroy() sets it to null, so every use checks for null.
     */
    public RatingViewInterface mView;
    private RatingInteractor mRatingInteractor;
    protected SharedPreference mSharedPreference;
    private RideHandler mRideHandler;
    /**
     * Read in initialize(); sharingSocial() depends on it, so it must not be called before
     * initialize().
     */
    private User mUser;


    @Inject
    public RatingPresenter(RatingInteractor ratingInteractor,
                           SharedPreference sharedPreference,
                           RideHandler rideHandler) {
        this.mRatingInteractor = ratingInteractor;
        this.mSharedPreference = sharedPreference;
        this.mRideHandler = rideHandler;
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
        mRatingInteractor.unsubscribe();
    }

    /**
     * Method initializing the View, getting the current ride's information
     */
    public void initialize()
    {
        mUser = mSharedPreference.readUser();
        if (mView != null) mView.onUpdateInfo(mRideHandler.getRide());
    }

    /**
     * Method send to the interactor the Driver's rating and the comment about the course
     * @param numberOfStar : the driver's rating in stars
     * @param comment : the comment about the course
     */
    public void onFinishClick(int numberOfStar, String comment)
    {
        if(mView != null) mView.displayLoading();

        // Reads the current ride, which must still be set; it is cleared only after the rating
        // succeeds.
        mRatingInteractor.setRideId(mRideHandler.getRide().id);
        mRatingInteractor.setStartsNum(numberOfStar);
        mRatingInteractor.setComment(comment);
        mRatingInteractor.execute(new RatingSubscriber());
    }

    public void setView(RatingViewInterface view) {
        this.mView = view;
    }

    /**
     * Method which get the information about the current ride to the Activity
     */
    public void sharingSocial() {
        if(mView != null) {
            // Needs a current ride with a driver; after a successful rating the ride is null and
            // this call would fail.
            mView.shareSocial(mUser.firstname, String.valueOf(mRideHandler.getRide().distance), mRideHandler.getRide().driver.getFullName());
        }
    }

    /**
     * Subscriber handling the response from the Interactor sending to the server
     * the information about the current ride : rating and comment
     */
    private class RatingSubscriber extends DefaultSubscriber<Object>
    {
        @Override
        public void onCompleted() {
            super.onCompleted();

            // Clearing the ride ends it locally before the view moves on to creating a new ride.
            mRideHandler.setRide(null);
            if(mView!= null)
            {
                mView.hideLoading();
                mView.openCreateRideFragment();
            }
        }

        @Override
        public void onError(StrollError error) {
            if(mView!= null)
            {
                mView.onError(error);
                mView.hideLoading();
            }
        }
    }
}
