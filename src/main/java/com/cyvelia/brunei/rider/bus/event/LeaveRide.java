package com.cyvelia.brunei.rider.bus.event;

/**
 * Bus event asking the socket to stop following the current ride.
 */
public class LeaveRide {
    public final static String TAG = "LeaveRide";

    /**
     * Carries no data; the event type alone is the message.
     */
    public LeaveRide() {
    }
}
