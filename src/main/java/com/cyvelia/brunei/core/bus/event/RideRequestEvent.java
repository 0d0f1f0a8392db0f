/*
 * Event wrapping one Ride, read with getRide and replaceable with setRide so a handler can swap
 * the ride it carries.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.domain.model.Ride;

public class RideRequestEvent {
    public final static String TAG = "RideRequestEvent";

    private Ride mRide;

    public RideRequestEvent(Ride ride) {
        this.mRide = ride;
    }

    public Ride getRide() {
        return mRide;
    }

    public void setRide(Ride ride) {
        mRide = ride;
    }
}
