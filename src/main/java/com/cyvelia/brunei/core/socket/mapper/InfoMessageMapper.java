/*
 * Turns a socket JSON payload into an InfoMessage by serializing the whole object to text and
 * letting a Gson instance from GsonHelper bind it.
 */
package com.cyvelia.brunei.core.socket.mapper;

import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.helper.GsonHelper;

import org.json.JSONObject;

public class InfoMessageMapper {
    public static final String TAG = "InfoMessageMapper";

    public static InfoMessage mapInfoMessage(JSONObject object) {
        return GsonHelper.newGson().fromJson(String.valueOf(object), InfoMessage.class);
    }
}
