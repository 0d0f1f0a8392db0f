package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rider account. It adds no field to User; the referral code it is read for is User's
 * referral_code.
 */
public class Rider extends User {

    @SuppressWarnings("unused")
    public static final String TAG = "Rider";

    public Rider() {
    }

    /**
     * Reads exactly what User writes, since Rider writes no fields of its own.
     */
    protected Rider(Parcel in) {
        super(in);
    }

    /**
     * Rider has its own CREATOR, so a parcelled Rider comes back as a Rider rather than a User.
     */
    public static final Parcelable.Creator<Rider> CREATOR = new Parcelable.Creator<Rider>() {
        @Override
        public Rider createFromParcel(Parcel source) {
            return new Rider(source);
        }

        @Override
        public Rider[] newArray(int size) {
            return new Rider[size];
        }
    };
}
