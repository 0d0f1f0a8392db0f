/*
 * Wraps a Ride held by BaseRideModel and exposes its favorite flag, id and driver details for
 * display; setFavorite writes straight into that Ride, so anyone sharing the same Ride object sees
 * the change.
 */
package com.cyvelia.brunei.rider.view.model;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.view.model.BaseRideModel;

public class RideModel extends BaseRideModel {

    public static final String TAG = RideModel.class.getSimpleName();

    public RideModel() {
        super();
    }

    public RideModel(Ride ride) {
        super(ride);
    }

    public boolean getFavorite() {
        return ride.isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        ride.isFavorite = isFavorite;
    }

    public String getId() {
        return String.valueOf(ride.id);
    }

    /**
     * Both driver getters need the ride to carry a non-null driver.
     */
    public String getDriverFullName() {
        return ride.driver.getFullName();
    }

    public String getDriverPhoneNumber() {
        return ride.driver.getFullPhoneNumber();
    }
}
