/*
 * Extends User with a driver's car, position, type string and balance string. Driver also helps
 * turn API results into drivers: one RxJava mapper unwraps the drivers list, and a static method
 * parses the driver object from a raw JSONObject with Gson. The type and balance checks work on
 * the raw strings. The parcel format writes super's data first, then this class's fields in a
 * fixed order that the Parcel constructor must read back identically.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.cyvelia.brunei.core.helper.GsonHelper;
import com.cyvelia.brunei.core.rest.model.DriversApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

public class Driver extends User {

    public final static String DART_TAXI = "dart_taxi";
    public final static String DART_CAR = "dart_car";
    public static final String DOLLAR_SIGN = "$";

    @SuppressWarnings("unused")
    public static final String TAG = "Driver";

    @SerializedName("car")
    public Car car;

    @SerializedName("position")
    public Address position;

    @SerializedName("driver_type")
    public String driverType;

    @SerializedName("driver_current_balance")
    public String driverCurrentBalance;

    public Driver() {
    }

    /**
     * Returns the result's driverRests list as it is, or null when the whole result is null.
     * Callers in an Rx chain must handle a null list.
     */
    public static Func1<DriversApiResult, List<Driver>> mapDriversApiResultToDriverList = new Func1<DriversApiResult, List<Driver>>() {
        @Override
        public List<Driver> call(DriversApiResult driversApiResult) {
            List<Driver> drivers = null;
            if (driversApiResult != null) {
                drivers = driversApiResult.driverRests;
            }
            return drivers;
        }
    };

    /**
     * Parses the "driver" object inside the result through GsonHelper's Gson.
     */
    @SuppressWarnings("unused")
    public static Driver mapResultFromJSONObject(JSONObject result) {
        JSONObject driver = null;
        // If the key is missing, the exception is only printed and driver stays null.
        // Concatenation then yields the string "null", which Gson parses to a null Driver.
        try {
            driver = result.getJSONObject("driver");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return GsonHelper.newGson().fromJson(driver + "", Driver.class);
    }

    public boolean isDartCar() {
        // Matching ignores case, so "DART_CAR" counts. A null or empty type is neither car nor
        // taxi.
        return !TextUtils.isEmpty(driverType) && driverType.equalsIgnoreCase(DART_CAR);
    }

    public boolean isDartTaxi() {
        return !TextUtils.isEmpty(driverType) && driverType.equalsIgnoreCase(DART_TAXI);
    }

    /**
     * Strips every "$" before parsing, so "$4.50" becomes 4.5, which is then compared with
     * BaseAppConfig.DRIVER_LOW_BALANCE_RATE. An empty or null balance gives false. Any other text
     * that doesn't parse as a float throws NumberFormatException.
     */
    public boolean isLowBalance() {
        return !TextUtils.isEmpty(driverCurrentBalance) && Float.parseFloat(driverCurrentBalance.replace(DOLLAR_SIGN, "")) < BaseAppConfig.DRIVER_LOW_BALANCE_RATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes super's data first, then each field in this order. The Parcel constructor must read
     * them in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.car, flags);
        dest.writeParcelable(this.position, flags);
        dest.writeString(this.driverType);
        dest.writeString(this.driverCurrentBalance);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.state);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.profilePictureUrl);
        dest.writeString(this.googleId);
        dest.writeString(this.facebookId);
        dest.writeString(this.referralCode);
        dest.writeString(this.birthDate);
        dest.writeFloat(this.averageRating);
        // writeValue is used for the boxed Booleans so that null survives the round trip.
        dest.writeValue(this.isOnline);
        dest.writeString(this.prefixPhone);
        dest.writeValue(this.isTest);
        dest.writeString(this.driverLicenseUrl);
        dest.writeString(this.carLicenseUrl);
        dest.writeString(this.carInsuranceUrl);
        // The primitive flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isPaymentRejected ? (byte) 1 : (byte) 0);
        dest.writeValue(this.id);
    }

    /**
     * Mirrors writeToParcel: super first, then the same field order.
     */
    protected Driver(Parcel in) {
        super(in);
        this.car = in.readParcelable(Car.class.getClassLoader());
        this.position = in.readParcelable(Address.class.getClassLoader());
        this.driverType = in.readString();
        this.driverCurrentBalance = in.readString();
        this.email = in.readString();
        this.password = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.state = in.readString();
        this.mobilePhone = in.readString();
        this.profilePictureUrl = in.readString();
        this.googleId = in.readString();
        this.facebookId = in.readString();
        this.referralCode = in.readString();
        this.birthDate = in.readString();
        this.averageRating = in.readFloat();
        this.isOnline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.prefixPhone = in.readString();
        this.isTest = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.driverLicenseUrl = in.readString();
        this.carLicenseUrl = in.readString();
        this.carInsuranceUrl = in.readString();
        this.isPaymentRejected = in.readByte() != 0;
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Driver> CREATOR = new Parcelable.Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            return new Driver(source);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };
}
