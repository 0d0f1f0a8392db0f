/*
 * Holds one search hit from getLocationsList: a place id, display text and a boxed favorite flag
 * that stays null if absent.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class LocationSearchRest {
    public static final String TAG = LocationSearchRest.class.getSimpleName();
    @SerializedName("place_id")
    public String placeId;
    @SerializedName("display_address")
    public String displayAddress;
    @SerializedName("favorite")
    public Boolean favorite;
}
