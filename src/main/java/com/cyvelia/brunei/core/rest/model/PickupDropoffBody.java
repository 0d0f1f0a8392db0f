/*
 * Pairs pickup and drop-off coordinates, each converted by LatLongBody, under the pick_up_location
 * and drop_off_location keys.
 */
package com.cyvelia.brunei.core.rest.model;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class PickupDropoffBody {

    public static final String TAG = PickupDropoffBody.class.getSimpleName();

    @SerializedName("pick_up_location")
    public LatLongBody pickupLocation;

    @SerializedName("drop_off_location")
    public LatLongBody dropoffLocation;

    /**
     * Leaves both locations null, and by default Gson leaves null fields out of the JSON it
     * writes.
     */
    public PickupDropoffBody() {
    }

    public PickupDropoffBody(@NonNull LatLng pickup, @NonNull LatLng dropoff) {
        pickupLocation = new LatLongBody(pickup);
        dropoffLocation = new LatLongBody(dropoff);
    }
}
