/*
 * Holds one place from /locations/find: its id, display text and coordinates. The boxed Double
 * fields stay null when a key is missing.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class LocationByIdRest {
    public static final String TAG = LocationByIdRest.class.getSimpleName();
    @SerializedName("place_id")
    public String placeId;
    @SerializedName("display_address")
    public String displayAddress;
    @SerializedName("latitude")
    public Double latitude;
    @SerializedName("longitude")
    public Double longitude;




}
