/*
 * Event carrying one flag, noLocation, which stays false when the no-argument constructor is used.
 */
package com.cyvelia.brunei.core.bus.event;

public class NoGps {
    public final static String TAG = "NoGps";

    public NoGps() {
    }

    public NoGps(boolean noLocation) {
        this.noLocation = noLocation;
    }

    public boolean noLocation;
}
