/*
 * Reads the cancel_reason string from a socket JSON payload. When the key is absent it prints the
 * stack trace and returns null.
 */
package com.cyvelia.brunei.core.socket.mapper;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelMapper {
    public static final String TAG = "CancelMapper";

    public static String mapReason(JSONObject object) {
        String reason = null;
        try {
            reason = object.getString("cancel_reason");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reason;
    }
}
