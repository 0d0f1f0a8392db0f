/*
 * Holds a title and a text body for a message shown to the user. Gson fills it from JSON, and it
 * can be passed as a Parcelable.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InfoMessage implements Parcelable {

    @SuppressWarnings("unused")
    public static final String TAG = "InfoMessage";

    @SerializedName("title")
    public String title;
    /**
     * The body comes from the JSON key "alert", not "content".
     */
    @SerializedName("alert")
    public String content;

    public InfoMessage() {

    }

    public InfoMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The title is written before the content, and the Parcel constructor reads them back in that
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected InfoMessage(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<InfoMessage> CREATOR = new Parcelable.Creator<InfoMessage>() {
        @Override
        public InfoMessage createFromParcel(Parcel source) {
            return new InfoMessage(source);
        }

        @Override
        public InfoMessage[] newArray(int size) {
            return new InfoMessage[size];
        }
    };
}
