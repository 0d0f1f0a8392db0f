package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Problem;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.view.model.RideModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideDetailViewInterface;

import javax.inject.Inject;

/**
 * Ride Detail's Presenter
 * Handle the possible events in the MVP.
 */
public class RideDetailPresenter implements Presenter
{
    public static final String TAG = "RideDetailPresenter";
    /**
     * Set by initialize(ride); setProblem() and onMapReady() assume it is not null.
     */
    private Ride mRide;
    private RideDetailViewInterface mView;

    @Inject
    public RideDetailPresenter() {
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

    /**
     * Method called when the View initializes, take the ride object coming from the
     * caller and set it as the current ride.
     * @param ride : ride chosen to be displayed in the next View
     */
    public void initialize(Ride ride){
        // Must be called before setProblem(), which writes into this ride.
        mRide = ride;
    }

    /**
     * Open the Send Report screen with the current ride
     */
    public void reportProblemClick(){
        if(mView != null) mView.openSendReportActivity(mRide);
    }

    /**
     * Open the Book Ride screen
     */
    public void bookRideClick(){
        if(mView != null) mView.openBookRideActivity();
    }

    public void setView(RideDetailViewInterface view) {
        this.mView = view;
    }

    /**
     * Method calling from the View to update the view on the current ride
     */
    public void onMapReady() {
        // A new RideModel is built from the current ride on each map-ready call.
        if(mView != null) mView.onUpdateRide(new RideModel(mRide));
    }

    /**
     * Method called when a problem is set.
     * @param problem : current problem corresponding to the current ride
     */
    public void setProblem(Problem problem) {
        mRide.problem = problem;
    }
}
