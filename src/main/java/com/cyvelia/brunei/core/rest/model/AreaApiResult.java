/*
 * Gson fills areaList from the surge_areas key of the getArea response.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Area;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaApiResult {
    @SerializedName("surge_areas")
    public List<Area> areaList;
}
