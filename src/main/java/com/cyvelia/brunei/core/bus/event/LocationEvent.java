/*
 * Field-less event whose type alone is the signal, carrying no data.
 */
package com.cyvelia.brunei.core.bus.event;

public class LocationEvent {
    public final static String TAG = "LocationEvent";

    public LocationEvent() {
    }
}
