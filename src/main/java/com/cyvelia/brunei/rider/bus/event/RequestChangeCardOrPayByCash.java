package com.cyvelia.brunei.rider.bus.event;

/**
 * Bus event sent when the card payment failed and the rider has to change card or pay by cash.
 */
public class RequestChangeCardOrPayByCash {
    public final static String TAG = "RequestChangeCardOrPayByCash";

    /**
     * No fields; receiving the event is the whole signal.
     */
    public RequestChangeCardOrPayByCash() {
    }
}
