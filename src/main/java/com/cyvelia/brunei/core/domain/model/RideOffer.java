/*
 * Describes a ride offer that Gson reads from JSON: name, description, picture URL, the start and
 * end of its validity, and a drop-off address.
 */
package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RideOffer extends BaseModel {

    @SuppressWarnings("unused")
    public static final String TAG = "RideOffer";

    @SuppressWarnings("unused")
    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SuppressWarnings("unused")
    @SerializedName("main_picture_url")
    public String imageUrl;

    @SerializedName("started_at")
    public Date startedAt;

    @SerializedName("ended_at")
    public Date endedAt;

    @SerializedName("drop_off_location")
    public Address dropOffLocation;
}
