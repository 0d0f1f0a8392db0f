/*
 * Turns a map LatLng into a pair of string coordinates for JSON request bodies; PickupDropoffBody
 * uses it for both of its points.
 */
package com.cyvelia.brunei.core.rest.model;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class LatLongBody {

    public static final String TAG = LatLongBody.class.getSimpleName();

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    /**
     * Each coordinate goes through String.valueOf, so a latitude of 4.89 is stored as "4.89".
     */
    public LatLongBody(@NonNull LatLng latLng) {
        latitude = String.valueOf(latLng.latitude);
        longitude = String.valueOf(latLng.longitude);
    }
}
