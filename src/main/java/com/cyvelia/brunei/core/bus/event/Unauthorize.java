/*
 * Data-less event; posting an instance is the whole signal.
 */
package com.cyvelia.brunei.core.bus.event;

public class Unauthorize {
    public final static String TAG = "Unauthorize";

    public Unauthorize() {
    }
}
