/*
 * Wraps the OkHttp client so each Retrofit response is checked after it arrives: a token header is
 * saved to the shared preferences and a 401 status posts Unauthorize on the application bus, then
 * the response goes back unchanged.
 */
package com.cyvelia.brunei.core.rest;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;

import java.io.IOException;

import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * HTTP client that watches every response: a session token sent back in the X-Dart-Token header
 * is stored, and a 401 posts Unauthorize on the bus.
 */
public class InterceptingOkClient extends OkClient {
    public static final String TAG = "InterceptingOkClient";
    public static final String HEADER_TOKEN = "X-Dart-Token";
    public static final int HTTP_UNAUTHORIZED = 401;

    private BaseSharedPreference mSharedPreference;
    private ApplicationBus mApplicationBus;

    public InterceptingOkClient(BaseSharedPreference sharedPreference, ApplicationBus applicationBus) {
        mSharedPreference = sharedPreference;
        mApplicationBus = applicationBus;
    }

    @Override
    public Response execute(Request request) throws IOException {
        Response response = super.execute(request);
        for (Header header : response.getHeaders()) {
            // The header name is matched ignoring case; if several headers match, each is written
            // in turn, so the last one stays stored.
            if (HEADER_TOKEN.equalsIgnoreCase(header.getName())) {
                mSharedPreference.writeUserToken(header.getValue());
            }
        }
        if (response.getStatus() == HTTP_UNAUTHORIZED) {
            // Off the main thread, ApplicationBus hands the event to the main thread before
            // subscribers see it.
            mApplicationBus.post(new Unauthorize());
        }
        return response;
    }
}
