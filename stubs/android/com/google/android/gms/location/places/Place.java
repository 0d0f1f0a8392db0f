// Stand-in for Google Play services' Places Place: one entry of the stand-in's place list. It has
// no phone number, attributions, rating, website or types.
package com.google.android.gms.location.places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Place {

    private final String mId;
    private final String mName;
    private final String mAddress;
    private final LatLng mLatLng;

    Place(String id, String name, String address, LatLng latLng) {
        mId = id;
        mName = name;
        mAddress = address;
        mLatLng = latLng;
    }

    public String getId() {
        return mId;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public CharSequence getAddress() {
        return mAddress;
    }

    public CharSequence getName() {
        return mName;
    }

    public CharSequence getPhoneNumber() {
        return null;
    }

    public CharSequence getAttributions() {
        return null;
    }

    public List<Integer> getPlaceTypes() {
        return new ArrayList<>();
    }

    /** Negative: no rating. */
    public float getRating() {
        return -1;
    }

    public Uri getWebsiteUri() {
        return null;
    }

    /**
     * Always null here, while the library gives the place's locale.
     */
    public Locale getLocale() {
        return null;
    }
}
