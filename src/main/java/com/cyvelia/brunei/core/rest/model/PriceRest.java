/*
 * Holds the price key as text, just as the server sends it.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class PriceRest {
    public static final String TAG = PriceRest.class.getSimpleName();

    @SerializedName("price")
    public String price;

}
