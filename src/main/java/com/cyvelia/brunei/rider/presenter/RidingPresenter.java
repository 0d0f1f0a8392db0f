/*
 * Handles taps on the ride-in-progress screen and reads the current ride from a RideHandler that
 * setRide() fills. callDriverClick() needs an attached view. It passes the driver's full phone
 * number to the view when the ride, its driver and a number that Validator accepts are all
 * present; otherwise the view is told the phone was not found.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.view.viewInterface.RidingViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

public class RidingPresenter implements Presenter {

    public static final String TAG = "RidingPresenter";

    private RidingViewInterface mView;
    private RideHandler mRideHandler;

    @Inject
    public RidingPresenter(RideHandler rideHandler) {
        mRideHandler = rideHandler;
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

    public void initialize() {

    }

    public void setRide(Ride ride)
    {
        mRideHandler.setRide(ride);
    }

    public void setView(RidingViewInterface mView) {
        this.mView = mView;
    }

    public void callDriverClick() {
        if(mView != null)
        {
            // Each link is checked before use, so a missing ride or driver leads to the not-found
            // error rather than a NullPointerException.
            if(mRideHandler.getRide() != null && mRideHandler.getRide().driver != null && Validator.isValid(mRideHandler.getRide().driver.getFullPhoneNumber()))
            {
                mView.onCallDriver(mRideHandler.getRide().driver.getFullPhoneNumber());
            }
            else
            {
                mView.onErrorPhoneNotFound();
            }
        }
    }

    public void driverDetailClick() {

    }

    public void hideDetailClick() {
        if(mView != null)
        {
            mView.onToogleDetailVisibility();
        }
    }
}
