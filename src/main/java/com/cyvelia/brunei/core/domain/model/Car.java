/*
 * Holds a driver's car as Gson reads it from the server's keys and carries it between components
 * as a Parcelable; writeToParcel and the Parcel constructor use the same field order.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The car of a driver; year is kept as text, as the server sends it.
 */
public class Car implements Parcelable {

    @SuppressWarnings("unused")
    public static final String TAG = "Car";

    @SerializedName("id")
    public long id;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model")
    public String model;

    @SerializedName("year")
    public String year;

    @SerializedName("license_plate_number")
    public String licensePlateNumber;

    public Car() {
    }

    /**
     * Brand and model joined by a space, e.g. "Toyota Camry".
     */
    public String getFullName() {
        // A null part prints as "null", e.g. a null model gives "Toyota null".
        return brand + " " + model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, brand, model, year, plate must stay in step with the Parcel constructor; a
        // new field has to be added to both at the same place.
        dest.writeLong(this.id);
        dest.writeString(this.brand);
        dest.writeString(this.model);
        dest.writeString(this.year);
        dest.writeString(this.licensePlateNumber);
    }

    protected Car(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote.
        this.id = in.readLong();
        this.brand = in.readString();
        this.model = in.readString();
        this.year = in.readString();
        this.licensePlateNumber = in.readString();
    }

    public static final Parcelable.Creator<Car> CREATOR = new Parcelable.Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };
}
