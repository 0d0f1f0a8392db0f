package com.cyvelia.brunei.rider.bus.event;

/**
 * Bus event sent when a ride was marked or unmarked as favorite from the favorites list.
 */
public class RideHistoryUpdated {
    public final static String TAG = "RideHistoryUpdated";

    /**
     * Carries no data; subscribers reload what they show.
     */
    public RideHistoryUpdated() {
    }
}
