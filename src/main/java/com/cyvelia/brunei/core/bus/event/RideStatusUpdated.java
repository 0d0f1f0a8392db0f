/*
 * Event wrapping one Ride, read with getRide and replaceable with setRide so a handler can swap
 * the ride it carries.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.domain.model.Ride;

public class RideStatusUpdated {
    public final static String TAG = "RideStatusUpdated";

    private Ride mRide;

    public RideStatusUpdated(Ride ride){
        mRide = ride;
    }

    public Ride getRide() {
        return mRide;
    }

    public void setRide(Ride ride) {
        mRide = ride;
    }
}
