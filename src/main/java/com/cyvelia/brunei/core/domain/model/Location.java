/*
 * A plain latitude/longitude pair that Gson reads from JSON, used in lists such as Area's
 * locations.
 */
package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

public class Location {

    @SuppressWarnings("unused")
    public static final String TAG = "Location";

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;
}
