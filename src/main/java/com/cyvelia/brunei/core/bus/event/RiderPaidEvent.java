/*
 * Event wrapping one Ride in a public field set by the constructor.
 */
package com.cyvelia.brunei.core.bus.event;

import com.cyvelia.brunei.core.domain.model.Ride;

public class RiderPaidEvent {
    public Ride ride;

    public RiderPaidEvent(Ride ride) {
        this.ride = ride;
    }
}
