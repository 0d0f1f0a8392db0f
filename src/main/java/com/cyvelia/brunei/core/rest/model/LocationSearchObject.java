/*
 * Wraps the single location object, and the type argument fixes its class.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class LocationSearchObject<T> {

    @SerializedName("location")
    public T data;

}
