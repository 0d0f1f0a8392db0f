/*
 * Wraps the locations list, and the type argument fixes each item's class.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationSearchArray<T> {

    @SerializedName("locations")
    public List<T> items;

}
