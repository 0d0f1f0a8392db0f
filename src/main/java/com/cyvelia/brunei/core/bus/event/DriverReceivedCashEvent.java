/*
 * Event wrapping one Ride in a public field, set by the constructor but still reassignable by any
 * holder.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.domain.model.Ride;

public class DriverReceivedCashEvent {
    public final static String TAG = "DriverReceivedCashEvent";

    public Ride ride;

    public DriverReceivedCashEvent(Ride ride){
        this.ride = ride;
    }
}
