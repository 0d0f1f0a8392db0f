/*
 * Base class for the ride-creation step presenters. It holds the view, the drivers interactor and
 * the shared RideViewModel, and handles the map gestures, search loading state and driver lookups
 * common to these steps. Subclasses assign the view, interactor and model themselves and implement
 * the four abstract methods. Map touches share one Timer: each touch-down cancels any pending
 * lookup, and each touch-up replaces the timer with a newly scheduled task.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.Driver;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideViewInterface;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class RidePresenter implements Presenter {
    public static final String TAG = "RidePresenter";
    protected RideViewInterface view;

    protected GetDriversInteractor getDriversInteractor;

    protected RideViewModel rideViewModel;
    /**
     * Replaced on each mapTouchUp, because a cancelled java.util.Timer cannot schedule further
     * tasks.
     */
    protected Timer timer = new Timer();


    public abstract void initialize();

    public abstract void nextClick();

    public abstract void clearLocation();

    public abstract void mapReady();

    @Override
    public void destroy() {
        view = null;
    }

    // Debounced: the address lookup runs only once the map has stayed still for 500 ms.
    public void mapTouchUp(final LatLng latLng) {

        // Cancelling first keeps at most one lookup pending: touch-ups at 0 ms and 300 ms give a
        // single lookup at about 800 ms.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               // Runs on the timer's own background thread, not the UI thread; the
                               // view is checked when the task runs, so a lookup is skipped after
                               // destroy.
                               if (view != null)
                                   view.getLocationByLatLong(latLng);
                           }
                       },
                500L
        );


    }

    public void mapTouchDown() {
        // Drops a lookup still pending from an earlier touch-up; the timer stays cancelled until
        // the next mapTouchUp creates a new one.
        timer.cancel();

        if (view != null) view.enableLoadingButton();
    }

    public void locationSelected(GooglePlaceHelper.Place place) {
        if (view != null)
            view.moveMap(place.getLatLng());
    }

    public void locationSearchStartLoading() {

        if (view != null)
            view.enableLoadingButton();
    }

    public void locationSearchEndLoading() {

        if (view != null)
            view.disableLoadingButton();
    }


    public void displayDriversOnMap(LatLng latLng) {

        // A null position skips the lookup, so the drivers already on the map stay as they are.
        if (latLng != null) {

            getDriversInteractor.setLatLng(latLng);
            getDriversInteractor.execute(new GetDriversSubscriber());

        }
    }

    public void setLocationText(String location) {
        if (view != null)
            view.setLocationText(location);
    }


    public class GetDriversSubscriber extends DefaultSubscriber<List<Driver>> {

        @Override
        public void onCompleted() {
            super.onCompleted();

        }


        @Override
        public void onNext(List<Driver> drivers) {

            super.onNext(drivers);

            // The driver list is passed on as received, empty lists included.
            if (view != null)
                view.updateDrivers(drivers);
        }

        @Override
        public void onError(StrollError e) {
            if (view != null) {
                view.onError(e);
            }
        }
    }
}
