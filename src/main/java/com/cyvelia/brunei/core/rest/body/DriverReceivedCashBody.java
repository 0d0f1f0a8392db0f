/*
 * Request body that Gson serializes as one string under the JSON key "type".
 */
package com.cyvelia.brunei.core.rest.body;

import com.google.gson.annotations.SerializedName;

/**
 * Body for driver received cash
 */
public class DriverReceivedCashBody {
    public final static String TAG = "DriverReceivedCashBody";

    /**
     * Sent as key "type"; it is a string, not a boolean, despite the field name.
     */
    @SerializedName("type")
    public String isDriverReceivedCash;

    public DriverReceivedCashBody(String driverReceivedCash) {
        this.isDriverReceivedCash = driverReceivedCash;
    }
}
