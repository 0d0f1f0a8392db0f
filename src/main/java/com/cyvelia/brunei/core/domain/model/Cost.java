/*
 * Models a fare quote that Gson fills from JSON: a price, a surge rate and flag, an estimated
 * departure time, and per-vehicle quotes under prices. Cost can also travel between Android
 * components as a Parcelable. The parcel form carries only the top-level fields and the id, so
 * writeToParcel and the Parcel constructor must keep the same order.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Cost extends BaseModel implements Parcelable{

    @SuppressWarnings("unused")
    public static final String TAG = "Cost";

    @SerializedName("price")
    public String price;
    @SerializedName("surge_rate")
    public String surgeRate;
    @SerializedName("is_surge")
    public boolean isSurge;

    @SerializedName("estimated_departure_time")
    public Date estimatedDriverArrivalTime;

    @SerializedName("prices")
    public Prices prices;

    /**
     * Builds the display form by appending "x" to the raw rate, so "1.5" becomes "1.5x".
     */
    public String getSurgeRate() {
        return surgeRate + "x";
    }

    /**
     * Holds one DartCost per vehicle type, keyed dart_taxi and dart_car in the JSON.
     */
    public class Prices {
        @SerializedName("dart_taxi")
        public DartCost dartTaxi;
        @SerializedName("dart_car")
        public DartCost dartCar;
    }

    /**
     * Has the same four fields as the outer Cost, but holds the quote for a single vehicle type.
     */
    public class DartCost{
        @SerializedName("price")
        public String price;
        @SerializedName("surge_rate")
        public String surgeRate;
        @SerializedName("is_surge")
        public boolean isSurge;
        @SerializedName("estimated_departure_time")
        public Date estimatedDriverArrivalTime;
    }

     public Cost () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * prices is not written, so a Cost rebuilt from a parcel has prices null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeString(this.surgeRate);
        dest.writeByte(this.isSurge ? (byte) 1 : (byte) 0);
        // -1 marks a missing date, and the reading constructor turns it back into null.
        dest.writeLong(this.estimatedDriverArrivalTime != null ? this.estimatedDriverArrivalTime.getTime() : -1);
        dest.writeValue(this.id);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side would
     * shift every later value.
     */
    protected Cost(Parcel in) {
        this.price = in.readString();
        this.surgeRate = in.readString();
        this.isSurge = in.readByte() != 0;
        long tmpEstimatedDriverArrivalTime = in.readLong();
        this.estimatedDriverArrivalTime = tmpEstimatedDriverArrivalTime == -1 ? null : new Date(tmpEstimatedDriverArrivalTime);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Cost> CREATOR = new Parcelable.Creator<Cost>() {
        @Override
        public Cost createFromParcel(Parcel source) {
            return new Cost(source);
        }

        @Override
        public Cost[] newArray(int size) {
            return new Cost[size];
        }
    };
}
