/*
 * Wraps one Ride under the ride key. It serves as postRide's request body and as the response of
 * many RideService calls.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.google.gson.annotations.SerializedName;

public class RideObjectRestModel {

    public static final String TAG = RideObjectRestModel.class.getSimpleName();

    @SerializedName("ride")
    public Ride ride;

    public RideObjectRestModel() {
    }

    public RideObjectRestModel(Ride ride) {
        this.ride = ride;
    }
}
