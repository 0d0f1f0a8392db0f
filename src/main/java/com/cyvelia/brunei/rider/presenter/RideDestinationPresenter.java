/*
 * Handles the destination step of ride booking on top of RidePresenter, setting that class's
 * rideViewModel, getDriversInteractor and view fields directly. Choosing a place stores it as the
 * destination and calls displayDriversOnMap at its coordinates. clearLocation removes the
 * destination, and nextClick moves on only when one is set. Actions specific to this screen cast
 * the view to RideDestinationViewInterface.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideDestinationViewInterface;
import com.google.android.gms.maps.model.LatLng;

/**
 * Destination's Presenter
 * Handle the possible events in the MVP.
 */
public class RideDestinationPresenter extends RidePresenter {

    public static final String TAG = "RideDestinationPresenter";

    private SharedPreference mSharedPreference;

    public RideDestinationPresenter(RideViewModel rideViewModel,
                                    GetDriversInteractor getDriversInteractor,
                                    SharedPreference sharedPreference) {
        this.rideViewModel = rideViewModel;
        this.getDriversInteractor = getDriversInteractor;
        this.mSharedPreference = sharedPreference;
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

    /**
     * Method called when the View is ready. Display the destination text if set and check the Tutorial
     */
    @Override
    public void initialize() {

        // The destination text is restored only when a destination was already chosen; the
        // tutorial check runs either way.
        if (rideViewModel != null && rideViewModel.getDestination() != null) {
            setLocationText(rideViewModel.getDestination().displayAddress);
        }
        checkTutorial();
    }

    public void setView(RideDestinationViewInterface view) {
        this.view = view;
    }

    @Override
    public void locationSelected(GooglePlaceHelper.Place place) {
        super.locationSelected(place);

        // setDestination takes longitude first, then latitude, then the display text, which is the
        // reverse of LatLng's order.
        rideViewModel.setDestination(place.getLatLng().longitude,
                place.getLatLng().latitude,
                place.getDisplayAddress());
        if (view != null) view.hideKeyboard();

        displayDriversOnMap(place.getLatLng());
    }

    @Override
    public void mapTouchUp(LatLng latLng) {
        super.mapTouchUp(latLng);
        // A touch on the map records the touched point as the pickup location, not as the
        // destination.
        rideViewModel.setPickUpLatLng(latLng);

    }

    @Override
    public void nextClick() {
        // Without a destination, the view gets the model's no-destination message and stays on
        // this page.
        if(rideViewModel.getDestination() == null) {
            if(view != null) view.onError(rideViewModel.getErrorMessageNoDestination());
        }else {
            if(view != null) view.openNextPage();
        }
    }

    public void backClick() {
        // The cast is needed because openPreviousPage is declared on RideDestinationViewInterface,
        // the type that setView accepts.
        if(view != null) ((RideDestinationViewInterface) view).openPreviousPage();
    }

    @Override
    public void clearLocation() {
        rideViewModel.setDestination(null);
    }

    @Override
    public void mapReady() {
        if(rideViewModel.getDestination() != null) {
            if(view != null) view.moveMap(rideViewModel.getDestination().getLatLng());
        }
    }

    public void startMoveMapFromPickUpLocation() {
        if(view != null) {
            // The stored pickup point is replayed through mapTouchUp, which runs the parent's
            // touch handling and writes the same pickup value back, before the camera is moved
            // there.
            mapTouchUp(rideViewModel.getPickUpLatLng());
            view.moveMap(rideViewModel.getPickUpLatLng());
        }
    }

    /**
     * Method check if it's the 1st try of the User in the app or not
     * to display the User Tutorial
     */
    private void checkTutorial() {
        // The flag is written only after the tutorial is shown, so if no view is attached the
        // tutorial stays pending for the next initialize().
        if (!mSharedPreference.readTutorial2() && view != null) {
            ((RideDestinationViewInterface) view).displayTutorial();
            mSharedPreference.writeTutorial2(true);
        }
    }
}
