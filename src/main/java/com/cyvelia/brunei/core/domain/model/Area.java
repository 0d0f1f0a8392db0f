/*
 * Gson-mapped area record with a name, an is_surge flag and the list of latitude/longitude points
 * read from the locations key, plus the id inherited from BaseModel.
 */
package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Area extends BaseModel {

    @SuppressWarnings("unused")
    public static final String TAG = "SurgeArea";

    @SerializedName("name")
    public String name;

    @SerializedName("is_surge")
    public boolean isSurge;

    @SerializedName("locations")
    public List<Location> location;
}
