/*
 * Carries a car's id and details as Gson reads them from JSON, with the year kept as a string.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class CarRest {
    public static final String TAG = CarRest.class.getSimpleName();

    /**
     * The id is a boxed Long, so it stays null when the id key is absent.
     */
    @SerializedName("id")
    public Long id;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model")
    public String model;

    @SerializedName("year")
    public String year;

    @SerializedName("license_plate_number")
    public String licensePlateNumber;
}
