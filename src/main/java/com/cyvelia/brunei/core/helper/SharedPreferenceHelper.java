package com.cyvelia.brunei.core.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the default shared preferences of the application.
 */
public class SharedPreferenceHelper {
    public static final String TAG = "SharedPreferenceHelper";

    public static String getPreferenceString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean getPreferenceBoolean(Context context, String key, boolean defaultValue) {
        // If the key holds a value of another type, getBoolean throws ClassCastException.
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * A null value is stored as null, so a later read returns the default value.
     */
    public static void setPreference(Context context, String key, String value) {
        // apply changes memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void setPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        // The same file is used by every caller of this helper, so keys must not clash.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
