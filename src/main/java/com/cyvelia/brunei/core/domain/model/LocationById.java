/*
 * Adds a latitude and longitude to LocationSearch and carries them through a parcel after the
 * parent's data.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationById extends LocationSearch implements Parcelable{

    public double latitude;
    public double longitude;

    public LocationById(){}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent's data must come first because the Parcel constructor calls super(in) before
     * reading the two doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads the parent's data, then latitude and then longitude, matching writeToParcel.
     */
    protected LocationById(Parcel in) {
        super(in);
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<LocationById> CREATOR = new Parcelable.Creator<LocationById>() {
        @Override
        public LocationById createFromParcel(Parcel source) {
            return new LocationById(source);
        }

        @Override
        public LocationById[] newArray(int size) {
            return new LocationById[size];
        }
    };
}
