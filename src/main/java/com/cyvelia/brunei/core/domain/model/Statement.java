/*
 * Holds one weekly statement, a cost string plus the start and end dates of its week, filled from
 * JSON through the Gson field names, and flattens it into an Android Parcel and back so it can
 * pass between components.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Statement extends BaseModel implements Parcelable {

    public static final String TAG = "Statement";

    @SerializedName("cost")
    public String cost;

    @SerializedName("week_started_at")
    public Date weekStartedAt;

    @SerializedName("week_ended_at")
    public Date weekEndedAt;


    /**
     * Formats the start date as day/month/two-digit-year text using a new formatter on each call,
     * and returns an empty string when the date is null.
     */
    public String getWeekStartAt() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy", Locale.US);
        return weekStartedAt != null ? formatter.format(weekStartedAt) : "";
    }

    public String getWeekEndAt() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy", Locale.US);
        return weekEndedAt != null ? formatter.format(weekEndedAt) : "";
    }

    public Statement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cost);
        // Dates are written as epoch milliseconds, with -1 standing for null; the Parcel
        // constructor reads the same three values in the same order and turns -1 back into null.
        dest.writeLong(this.weekStartedAt != null ? this.weekStartedAt.getTime() : -1);
        dest.writeLong(this.weekEndedAt != null ? this.weekEndedAt.getTime() : -1);
    }

    protected Statement(Parcel in) {
        this.cost = in.readString();
        long tmpWeekStartedAt = in.readLong();
        this.weekStartedAt = tmpWeekStartedAt == -1 ? null : new Date(tmpWeekStartedAt);
        long tmpWeekEndedAt = in.readLong();
        this.weekEndedAt = tmpWeekEndedAt == -1 ? null : new Date(tmpWeekEndedAt);
    }

    public static final Parcelable.Creator<Statement> CREATOR = new Parcelable.Creator<Statement>() {
        @Override
        public Statement createFromParcel(Parcel source) {
            return new Statement(source);
        }

        @Override
        public Statement[] newArray(int size) {
            return new Statement[size];
        }
    };
}
