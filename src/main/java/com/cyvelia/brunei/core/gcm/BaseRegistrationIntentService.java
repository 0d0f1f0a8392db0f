package com.cyvelia.brunei.core.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;

import java.io.IOException;

/** <pre>
 * Handle GCM Registration to Server.
 * </pre>
 */
public class BaseRegistrationIntentService extends IntentService {

    public static final String USER_TOKEN = "user_token";
    public static final String API_TOKEN = "api_key";

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};
    protected String token;

    public BaseRegistrationIntentService() {
        super(TAG);
    }

    /**
     * Sends the GCM token to the server, subscribes to topics and broadcasts completion.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Log.i(TAG, "GCM Registration Token received");

            // Both tokens come from the extras of the starting intent. If an extra is absent the
            // value is null, and null is passed on to the server call.
            String apiToken = intent.getStringExtra(API_TOKEN);
            String userToken = intent.getStringExtra(USER_TOKEN);


            // The token field is the one held by this service. Subclasses are expected to assign
            // it before this point.
            sendRegistrationToServer(this, token, apiToken, userToken);

            // Subscribe to topic channels
            subscribeTopics(token);

            // Store whether the token has been sent to the server.
            GcmPreferences.writeSentGcmToken(this, true);
        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            // Records that the token was not sent, so a later run can tell registration is still
            // pending.
            GcmPreferences.writeSentGcmToken(this, false);
        }


        // Notify that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Sends the GCM registration to the server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(Context context, String token, String apiToken, String userToken) {
        ServerUtilities.register(context, token, apiToken, userToken);
    }

    /**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @param token GCM token
     * @throws IOException if unable to register for GCM messages
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            // Topic names need the "/topics/" prefix to form a topic address.
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

}
