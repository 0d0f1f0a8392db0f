/*
 * Gson fills driverRests with Driver objects from the drivers key of the getMostCloseDrivers
 * response.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Driver;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriversApiResult {
    public static final String TAG = DriversApiResult.class.getSimpleName();

    @SerializedName("drivers")
    public List<Driver> driverRests;
}
