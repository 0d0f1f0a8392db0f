package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reason a rider can pick when reporting a problem with a ride.
 */
public class Reason extends BaseModel {

    @SuppressWarnings("unused")
    public static final String TAG = "Reason";

    @SerializedName("description")
    public String description;

    /**
     * Returns the text as parsed, null when the server omits it.
     */
    public String getDescription() {
        return description;
    }
}
