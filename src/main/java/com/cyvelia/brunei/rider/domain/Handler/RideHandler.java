package com.cyvelia.brunei.rider.domain.Handler;

import com.cyvelia.brunei.core.domain.model.Ride;

/**
 * Holds the rider's current ride, shared by the presenters that follow it.
 */
public class RideHandler {

    public static final String TAG = "RideHandler";

    private Ride mRide;

    public RideHandler() {
    }

    /**
     * Null when the rider has no current ride.
     */
    public Ride getRide() {
        return mRide;
    }

    public void setRide(Ride ride) {
        mRide = ride;
    }

    /**
     * True while a ride is held that has not ended: none, canceled, completed and service_charged
     * are over.
     */
    public boolean isRiding() {
        // Each constant is compared first, so a null status counts as riding instead of throwing;
        // any status outside the four listed also counts as riding.
        return mRide != null
                && !Ride.NONE.equals(mRide.status)
                && !Ride.CANCELED.equals(mRide.status)
                && !Ride.COMPLETED.equals(mRide.status)
                && !Ride.SERVICE_CHARGED.equals(mRide.status);
    }
}
