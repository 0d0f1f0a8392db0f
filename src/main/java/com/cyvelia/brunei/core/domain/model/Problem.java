/*
 * Holds a reported ride problem, built from the rider's text and the chosen reason id, serialized
 * by Gson as details and reason_id and passed between screens as a Parcelable.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A problem reported on a ride: the rider's text and the id of the chosen reason.
 */
public class Problem implements Parcelable {

    @SuppressWarnings("unused")
    public static final String TAG = "Problem";

    @SerializedName("details")
    public String details;

    @SerializedName("reason_id")
    public int reasonId;

    /**
     * There is no empty constructor, so a Problem made in code always starts with both values set.
     */
    public Problem(String details, int reasonId) {
        this.details = details;
        this.reasonId = reasonId;
    }

    public String getDetails() {
        return details;
    }

    public int getReasonId() {
        return reasonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.details);
        // The id follows the text here and in the Parcel constructor; changing the order on one
        // side alone misreads both fields.
        dest.writeInt(this.reasonId);
    }

    protected Problem(Parcel in) {
        this.details = in.readString();
        this.reasonId = in.readInt();
    }

    public static final Parcelable.Creator<Problem> CREATOR = new Parcelable.Creator<Problem>() {
        @Override
        public Problem createFromParcel(Parcel source) {
            return new Problem(source);
        }

        @Override
        public Problem[] newArray(int size) {
            return new Problem[size];
        }
    };
}
