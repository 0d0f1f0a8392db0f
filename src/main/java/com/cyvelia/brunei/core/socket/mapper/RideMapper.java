/*
 * Binds the nested ride object of a socket payload to a Ride through Gson.
 */
package com.cyvelia.brunei.core.socket.mapper;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.helper.GsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RideMapper {
    public static final String TAG = "RideMapper";

    /**
     * When ride is missing, the exception is only printed and ride stays null, so String.valueOf
     * hands Gson the text "null".
     */
    public static Ride mapRide(JSONObject object) {
        JSONObject ride = null;
        try {
            ride = object.getJSONObject("ride");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return GsonHelper.newGson().fromJson(String.valueOf(ride), Ride.class);
    }
}
