/*
 * Holds one mutable location fix and hands it out in several shapes: the raw Location, [longitude,
 * latitude] arrays of doubles or strings, single coordinate strings, and a LatLng. The fallbacks
 * differ when no fix is usable. The array methods give zeros, while the string and LatLng methods
 * give the BaseAppConfig defaults.
 */
package com.cyvelia.brunei.core.helper.location;

import android.location.Location;
import android.support.annotation.Nullable;

import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.google.android.gms.maps.model.LatLng;

public class LastLocation {
    public static final String TAG = "Location";

    private Location mLocation;

    @Nullable
    public Location getLocation() {
        return mLocation;
    }

    /**
     * Returns false for null and also when either coordinate is exactly 0.0. For example, latitude
     * 4.9 with longitude 0.0 counts as no location.
     */
    public boolean asLocation() {
        return mLocation != null &&
                mLocation.getLatitude() != 0.0 &&
                mLocation.getLongitude() != 0.0;
    }

    public void setLocation(@Nullable Location pLocation) {
        mLocation = pLocation;
    }

    /**
     * Longitude comes first, the reverse of LatLng order. With no fix the result is {0.0, 0.0},
     * not the defaults.
     */
    public double[] getArrayLocation() {
        double[] location = {0.0, 0.0};
        if (mLocation != null) {
            location[0] = mLocation.getLongitude();
            location[1] = mLocation.getLatitude();
        }
        return location;
    }

    public String[] getStringArrayLocation() {
        String[] location = {"0.0", "0.0"};
        if (mLocation != null) {
            location[0] = String.valueOf(mLocation.getLongitude());
            location[1] = String.valueOf(mLocation.getLatitude());
        }
        return location;
    }

    /**
     * Unlike getLastLatLong, a fix with a zero coordinate is still returned as is here.
     */
    public String getStringLongitude() {
        return mLocation != null ? String.valueOf(mLocation.getLongitude()) : String.valueOf(BaseAppConfig.DEFAULT_LONGITUDE);
    }

    public String getStringLatitude() {
        return mLocation != null ? String.valueOf(mLocation.getLatitude()) : String.valueOf(BaseAppConfig.DEFAULT_LATITUDE);
    }

    /**
     * Because this goes through asLocation, a zero-coordinate fix also maps to the default LatLng.
     */
    public LatLng getLastLatLong() {
        return asLocation() ? new LatLng(mLocation.getLatitude(), mLocation.getLongitude()) : new LatLng(BaseAppConfig.DEFAULT_LATITUDE, BaseAppConfig.DEFAULT_LONGITUDE);
    }

    public boolean isDefaultLocation() {
        // Also true when a real fix lands exactly on the default coordinates.
        return getLastLatLong().latitude == BaseAppConfig.DEFAULT_LATITUDE && getLastLatLong().longitude == BaseAppConfig.DEFAULT_LONGITUDE;
    }
}
