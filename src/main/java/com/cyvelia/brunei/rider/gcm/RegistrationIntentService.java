package com.cyvelia.brunei.rider.gcm;

import android.content.Intent;
import android.util.Log;

import com.cyvelia.brunei.core.gcm.BaseRegistrationIntentService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * The rider's push registration: takes the GCM token of this device, then the base service sends
 * it to the ride service with the session and API tokens of the starting intent.
 */
public class RegistrationIntentService extends BaseRegistrationIntentService {

    /**
     * Logging tag for the failure branch only; a successful registration logs nothing here.
     */
    private static final String TAG = "RegistrationService";
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    @Override
    protected void onHandleIntent(Intent intent) {
        // The token must be set before the base runs, since the base sends it. On IOException the
        // base is skipped and nothing reaches the ride service.
        try {
            token = GoogleCloudMessaging.getInstance(this).register(SENDER_ID);
            super.onHandleIntent(intent);
        } catch (IOException e) {
            Log.d(TAG, "Failed to get a GCM token", e);
        }
    }
}
