/*
 * Registers this device's push token with the backend by building a query-string URL and sending
 * an authenticated POST, retrying failed network attempts with growing delays. register owns the
 * retry loop, and post performs a single request that signals a retryable failure only by throwing
 * IOException. unregister sends one form-encoded POST and does not retry.
 */
package com.cyvelia.brunei.core.gcm;

import android.content.Context;
import android.provider.Settings;

import com.cyvelia.brunei.core.core.BaseAppConfig;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Helper class used to communicate with the server.
 */
public final class ServerUtilities {

    public static final String TAG = "ServerUtilities";

    public static boolean register(Context context, String regId, String apiToken, String userToken) {
        Log.i(TAG, "registering device");
        String serverUrl = BaseAppConfig.BASE_URL + "/users/me/devices";
        serverUrl = serverUrl + "?token=" + regId;
        // The device's ANDROID_ID from system settings is sent as the udid value.
        serverUrl = serverUrl + "&udid=" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        serverUrl = serverUrl + "&platform=android";

        // The first delay is 2000 ms plus 0 to 999 ms of jitter and doubles after each failure;
        // starting at 2500, the waits are 2500, 5000, 10000 and 20000 ms across the five attempts.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);
        boolean isSuccess = false;
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            Log.d(TAG, "Attempt #" + i + " to register");
            try {
                post(serverUrl, null, userToken, apiToken);
                isSuccess = true;
                break;
            } catch (IOException e) {
                Log.e(TAG, "Failed to register on attempt " + i, e);
                // No sleep follows the last attempt; the loop ends and false is returned.
                if (i == MAX_ATTEMPTS) {
                    break;
                }
                try {
                    Log.d(TAG, "Sleeping for " + backoff + " ms before retry");
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    Log.d(TAG, "Thread interrupted: abort remaining retries!");
                    // Restores the interrupt flag cleared by the caught exception so code further
                    // up can still see it, then stops retrying with isSuccess false.
                    Thread.currentThread().interrupt();
                    break;
                }
                // increase backoff exponentially
                backoff *= 2;
            }
        }
        return isSuccess;
    }

    /**
     * Issue a POST request to the server.
     *
     * @param endpoint POST address.
     * @param params   request parameters, sent form-encoded as the body; null sends no body.
     */
    private static void post(String endpoint, Map<String, String> params, String userToken, String apiToken)
            throws IOException {

        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            Log.e(TAG, "invalid url: " + endpoint);
            // A malformed URL is only logged; post then returns without sending anything or
            // throwing.
            url = null;
        }
        if (url != null) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                // Every request carries the user token, the API key and a fixed en locale as
                // headers.
                conn.setRequestProperty("X-Dart-Token", userToken);
                conn.setRequestProperty("X-Api-Key", apiToken);
                conn.setRequestProperty("X-Locale", "en");
                if (params != null) {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // Pairs are joined as key=value with & between them; only values are
                        // URL-encoded, so a value of a b is sent as a+b.
                        body.append(body.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                                .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    }
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                }

                int status = conn.getResponseCode();
                // A non-200 status is only logged, not thrown, so register treats it as success
                // and does not retry.
                if (status != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Post failed with error code " + status);
                } else {
                    Log.e(TAG, "GCM Registration success " + status);
                }
            } catch (IOException e) {
                Log.e(TAG, "GCM Register error " + e.getMessage());
                // Rethrown so register can count the attempt as failed and retry; other exceptions
                // below are logged and swallowed.
                throw e;
            } catch (Exception e) {
                Log.e(TAG, "GCM Register error " + e.getMessage());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Sends regId as a form field in a single attempt; an IOException is dropped, so the caller
     * gets no sign of failure.
     */
    static void unregister(Context context, String regId, String apiToken, String userToken) {
        Log.i(TAG, "unregistering device");
        String serverUrl = BaseAppConfig.BASE_URL + "/unregister";
        Map<String, String> params = new HashMap<String, String>();
        params.put("regId", regId);

        try {
            post(serverUrl, params, userToken, apiToken);
        } catch (IOException e) {
        }
    }

    private static final int MAX_ATTEMPTS = 5;
    private static final int BACKOFF_MILLI_SECONDS = 2000;
    private static final Random random = new Random();
}
