/*
 * Data-less event; posting an instance is the whole signal.
 */
package com.cyvelia.brunei.core.bus.event;

public class UserUpdate {
    public final static String TAG = "UserUpdate";

    public UserUpdate() {
    }
}
