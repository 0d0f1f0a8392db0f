/*
 * Drives the pickup-location step of ride creation. It mirrors the chosen location into the shared
 * RideViewModel, shows nearby drivers and decides whether the user may move on. A place chosen in
 * search first moves the map through the base class, then is stored in the model, then starts a
 * driver lookup around that point. A tutorial flag kept in SharedPreference makes the tutorial
 * appear only until it has been shown once.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideLocationViewInterface;

import javax.inject.Inject;

public class RideLocationPresenter extends RidePresenter {
    public static final String TAG = "RideLocationPresenter";

    /**
     * Source of the stored user, checked on next, and of the first-tutorial flag.
     */
    protected SharedPreference mSharedPreference;


    @Inject
    public RideLocationPresenter(RideViewModel rideViewModel, GetDriversInteractor inGetDriversInteractor, SharedPreference sharedPreference) {
        this.rideViewModel = rideViewModel;
        getDriversInteractor = inGetDriversInteractor;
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
        view = null;
    }


    @Override
    public void initialize() {

        // When the model already holds a location, its address is restored into the location text.
        if (rideViewModel != null && rideViewModel.getLocation() != null) {
            setLocationText(rideViewModel.getLocation().displayAddress);

        }
        // The tutorial needs the view, so setView must come before initialize; otherwise nothing
        // is shown and the flag stays false for a later try.
        checkTutorial();
    }

    public void setView(RideLocationViewInterface inView) {
        view = inView;
    }

    @Override
    public void locationSelected(GooglePlaceHelper.Place place) {
        super.locationSelected(place);
        // setLocation takes longitude before latitude.
        rideViewModel.setLocation(place.getLatLng().longitude, place.getLatLng().latitude, place.getDisplayAddress());
        if (rideViewModel != null) {
            rideViewModel.setPickUpLatLng(place.getLatLng());
        }
        if (view != null) view.hideKeyboard();
        displayDriversOnMap(place.getLatLng());


    }

    @Override
    public void nextClick() {
        // Payment rejection is checked before the location, so a rejected user gets the
        // invalid-card dialog even when a location is chosen.
        User user = mSharedPreference.readUser();
        if (!user.isPaymentRejected) {
            if (rideViewModel.getLocation() == null) {
                if (view != null)
                    view.onError(rideViewModel.getErrorMessageNoLocation());
            } else {
                if (view != null) view.openNextPage();
            }
        } else {
            if (view != null) view.onDisplayInvalidCreditCardDialog();
        }

    }

    @Override
    public void clearLocation() {
        rideViewModel.setLocation(null);
    }

    @Override
    public void mapReady() {
        // Centers the map on the saved location once the map is ready; with no location, the map
        // keeps its starting position.
        if (rideViewModel.getLocation() != null) {
            if (view != null)
                view.moveMap(rideViewModel.getLocation().getLatLng());
        }
    }

    private void checkTutorial() {
        if (!mSharedPreference.readTutorial1() && view != null) {
            ((RideLocationViewInterface) view).displayTutorial();
            mSharedPreference.writeTutorial1(true);
        }
    }
}
