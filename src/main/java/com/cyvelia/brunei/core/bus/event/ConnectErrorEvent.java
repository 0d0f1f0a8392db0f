/*
 * Event carrying an optional connection error message; the no-argument constructor leaves error
 * null.
 */
package com.cyvelia.brunei.core.bus.event;

public class ConnectErrorEvent {
    public final static String TAG = "ConnectErrorEvent";

    public String error;

    public ConnectErrorEvent() {
    }

    public ConnectErrorEvent(String error) {
        this.error = error;
    }
}
