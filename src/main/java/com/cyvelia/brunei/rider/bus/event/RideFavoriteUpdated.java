package com.cyvelia.brunei.rider.bus.event;

/**
 * Bus event sent when a ride was marked or unmarked as favorite from the history list.
 */
public class RideFavoriteUpdated {
    public final static String TAG = "RideFavoriteUpdated";

    /**
     * Carries no data; subscribers reload what they show.
     */
    public RideFavoriteUpdated() {
    }
}
