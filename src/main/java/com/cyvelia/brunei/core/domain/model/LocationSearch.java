/*
 * Holds a search result for the location screens and passes it between them as a Parcelable;
 * unlike the other models its fields carry no serialized names.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place found by a location search: its place id, the address shown and whether the rider marked
 * it as a favorite.
 */
public class LocationSearch implements Parcelable {

    public String placeId;
    public String displayAddress;
    public boolean favorite;

    public LocationSearch() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.placeId);
        dest.writeString(this.displayAddress);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    protected LocationSearch(Parcel in) {
        this.placeId = in.readString();
        this.displayAddress = in.readString();
        // Any nonzero byte reads as true; the order place id, address, flag matches writeToParcel.
        this.favorite = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LocationSearch> CREATOR = new Parcelable.Creator<LocationSearch>() {
        @Override
        public LocationSearch createFromParcel(Parcel source) {
            return new LocationSearch(source);
        }

        @Override
        public LocationSearch[] newArray(int size) {
            return new LocationSearch[size];
        }
    };
}
