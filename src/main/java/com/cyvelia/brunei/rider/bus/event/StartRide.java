package com.cyvelia.brunei.rider.bus.event;

import com.cyvelia.brunei.core.domain.model.Ride;

/**
 * Bus event asking the socket to follow the given ride.
 */
public class StartRide {
    public final static String TAG = "StartRide";

    /**
     * Set only in the constructor; no setter replaces it.
     */
    private Ride mRide;

    public StartRide(Ride ride) {
        mRide = ride;
    }

    public Ride getRide() {
        return mRide;
    }
}
