/*
 * Event carrying a reason string, set once by the constructor and exposed read-only through
 * getReason.
 */
package com.cyvelia.brunei.core.bus.event;

public class RideCanceledEvent {
    public final static String TAG = "RideCanceledEvent";

    private String reason;

    public RideCanceledEvent(String reason){
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
