package com.cyvelia.brunei.core.gcm;

import android.content.Context;

import com.cyvelia.brunei.core.helper.SharedPreferenceHelper;

/**
 * Preference flags of the GCM registration.
 */
public class GcmPreferences {

    /**
     * Stored key name. Renaming it leaves earlier saved flags unreachable.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    /**
     * Records whether the GCM token has reached the server.
     */
    public static void writeSentGcmToken(Context context, boolean isSent) {
        SharedPreferenceHelper.setPreference(context, SENT_TOKEN_TO_SERVER, isSent);
    }
}
