/*
 * Holds a map point and its address text, filled from JSON by Gson through the serialized names
 * and passed between screens as a Parcelable whose write order and read order match.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvelia.brunei.core.helper.GsonHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * A point on the map with the address shown for it, e.g. a pick-up place or a driver position.
 */
public class Address implements Parcelable {

    @SuppressWarnings("unused")
    public static final String TAG = "Address";

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("display_address")
    public String displayAddress;

    public Address() {
    }

    /**
     * Longitude comes first.
     */
    public Address(double longitude, double latitude, String displayAddress) {
        // Example: new Address(114.94, 4.89, "x") sets longitude 114.94 and latitude 4.89.
        this.longitude = longitude;
        this.latitude = latitude;
        this.displayAddress = displayAddress;
    }

    /**
     * The object itself is the address, e.g. {"latitude":4.89,"longitude":114.94,"display_address":"..."}.
     */
    public static Address mapResultFromJSONObject(JSONObject result) {
        // The object is turned back into text and read again by Gson; a null result fails with
        // NullPointerException at toString.
        return GsonHelper.newGson().fromJson(result.toString(), Address.class);
    }

    public LatLng getLatLng() {
        // LatLng takes latitude first, the reverse of the three-argument constructor.
        return new LatLng(latitude, longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order latitude, longitude, display address must match the Parcel constructor below,
        // or values land in the wrong fields.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.displayAddress);
    }

    protected Address(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.displayAddress = in.readString();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
