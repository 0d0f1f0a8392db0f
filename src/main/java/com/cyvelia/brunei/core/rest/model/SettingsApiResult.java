/*
 * Holds server settings, of which only the driver broadcast interval is read, as a boxed Integer
 * that may be null.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class SettingsApiResult {

    @SerializedName("settings")
    public Settings settings;

    public class Settings {

        @SerializedName("app_broadcast_driver_interval")
        public Integer appBroadcastDriverInterval;
    }

}
