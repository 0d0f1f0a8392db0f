/*
 * Deserializes a whole socket payload into an AreaApiResult by passing its JSON text to a Gson
 * instance from GsonHelper.
 */
package com.cyvelia.brunei.core.socket.mapper;

import com.cyvelia.brunei.core.helper.GsonHelper;
import com.cyvelia.brunei.core.rest.model.AreaApiResult;

import org.json.JSONObject;

public class SurgeAreaMapper {
    public static final String TAG = "SurgeAreaMapper";

    public static AreaApiResult mapSurgeAreaList(JSONObject object) {
        return GsonHelper.newGson().fromJson(String.valueOf(object), AreaApiResult.class);
    }
}
