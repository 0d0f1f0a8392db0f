/*
 * Holds a balance notice for a driver: a title, a message, a status string and the current balance
 * as text. It is passed between Android components as a Parcelable. The Status annotation limits
 * the status to ok, warning or limit at compile time only.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DriverBalance implements Parcelable {

    public static final String DOLLAR_SIGN = "$";

    public String title;
    public String message;
    public String status;

    public String driverCurrentBalance;

    public DriverBalance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four strings are written in a fixed order, and the Parcel constructor reads them back in
     * that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.status);
        dest.writeString(this.driverCurrentBalance);
    }

    protected DriverBalance(Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.status = in.readString();
        this.driverCurrentBalance = in.readString();
    }

    public static final Parcelable.Creator<DriverBalance> CREATOR = new Parcelable.Creator<DriverBalance>() {
        @Override
        public DriverBalance createFromParcel(Parcel source) {
            return new DriverBalance(source);
        }

        @Override
        public DriverBalance[] newArray(int size) {
            return new DriverBalance[size];
        }
    };

    /**
     * Retention is SOURCE, so the restriction is checked only by tooling. At runtime status can
     * hold any string or null.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_OK, STATUS_WARNING, STATUS_LIMIT})
    public @interface Status {
    }

    public static final String STATUS_OK = "ok";
    public static final String STATUS_WARNING = "warning";
    public static final String STATUS_LIMIT = "limit";
}
