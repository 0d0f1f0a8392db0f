/*
 * Keeps app-wide settings that the server can override, currently only the driver broadcast
 * interval.
 */
package com.cyvelia.brunei.core.domain.model;

import com.cyvelia.brunei.core.rest.model.SettingsApiResult;
import com.google.gson.annotations.SerializedName;

public class GeneralSettings {

    /**
     * Keeps 20 until update copies a value from the server.
     */
    @SerializedName("appBroadcastDriverInterval")
    public int appBroadcastDriverInterval = 20;

    /**
     * Returns false and leaves the interval alone for a null result. Otherwise it copies
     * settings.appBroadcastDriverInterval and returns true.
     */
    public boolean update(SettingsApiResult result){
        boolean report = false;

        if (result == null) {
            report = false;
        } else {
            SettingsApiResult.Settings settings = result.settings;
            this.appBroadcastDriverInterval = settings.appBroadcastDriverInterval;
            report = true;
        }

        return report;
    }

}
