/*
 * Builds Retrofit service proxies for the user, location, ride and settings endpoints. The
 * injected constructor sets up one RestAdapter with an OkHttp-based client, a request interceptor,
 * BASIC logging, the BaseAppConfig base URL and the GsonHelper converter. The interceptor adds the
 * token, API key and locale headers to every request. The URL constructor uses FULL logging, adds
 * no headers and registers a Date adapter. It keeps its adapter in a local variable, so
 * getRestAdapter and getSettingsService return null for clients built that way.
 */
package com.cyvelia.brunei.core.rest;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.helper.GsonHelper;
import com.cyvelia.brunei.core.rest.service.LocationService;
import com.cyvelia.brunei.core.rest.service.RideService;
import com.cyvelia.brunei.core.rest.service.SettingsService;
import com.cyvelia.brunei.core.rest.service.UserService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import javax.inject.Inject;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class RestClient {
    public static final String TAG = "RestClient";
    protected UserService userService;
    protected RideService rideService;
    protected LocationService locationService;
    protected SettingsService settingsService;
    protected BaseSharedPreference mSharedPreference;
    protected ApplicationBus mApplicationBus;
    protected RestAdapter restAdapter;
    protected RestClientConfiguration mRestClientConfiguration;

    @Inject
    public RestClient(BaseSharedPreference sharedPreference, ApplicationBus applicationBus, final RestClientConfiguration restClientConfiguration) {
        mSharedPreference = sharedPreference;
        mApplicationBus = applicationBus;
        mRestClientConfiguration = restClientConfiguration;

        Gson gson = GsonHelper.newGson();
        // The interceptor runs for each request, so the token is read from preferences at call
        // time. A token saved after construction is therefore sent on later calls. The language
        // code is also read per request, falling back to "en" when no controller is configured.
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestInterceptor.RequestFacade request) {
                request.addHeader("X-Dart-Token", mSharedPreference.readUserToken());
                request.addHeader("X-Api-Key", mRestClientConfiguration.apiKey);
                if (mRestClientConfiguration.languageController != null) {
                    request.addHeader("X-Locale", mRestClientConfiguration.languageController.getLanguageCode());
                } else {
                    request.addHeader("X-Locale", "en");
                }
            }
        };
        // Basic logging keeps the token and API key headers out of the log
        restAdapter = new RestAdapter.Builder()
                .setClient(new InterceptingOkClient(mSharedPreference, mApplicationBus))
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(BaseAppConfig.BASE_URL)
                .setConverter(new GsonConverter(gson))
                .build();

        // All four services share this adapter, so each gets the same headers, client and
        // converter.
        userService = restAdapter.create(UserService.class);
        locationService = restAdapter.create(LocationService.class);
        rideService = restAdapter.create(RideService.class);
        settingsService = restAdapter.create(SettingsService.class);
    }

    /**
     * Leaves the shared preference, bus and configuration fields unset. It also creates no
     * SettingsService.
     */
    public RestClient(String url) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
        // Plain Retrofit client: no intercepting client or request interceptor, so none of the
        // token, API key or locale headers are added.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(url)
                .setConverter(new GsonConverter(gson))
                .build();

        userService = restAdapter.create(UserService.class);
        locationService = restAdapter.create(LocationService.class);
        rideService = restAdapter.create(RideService.class);
    }


    public UserService getUserService() {
        return userService;
    }

    public RideService getRideService() {
        return rideService;
    }

    public LocationService getLocationService() {
        return locationService;
    }

    public RestAdapter getRestAdapter() {
        return restAdapter;
    }

    public SettingsService getSettingsService() {
        return settingsService;
    }
}
