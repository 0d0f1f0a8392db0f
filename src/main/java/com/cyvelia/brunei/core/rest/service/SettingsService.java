/*
 * Fetches the server settings as a SettingsApiResult, once for each subscription.
 */
package com.cyvelia.brunei.core.rest.service;

import com.cyvelia.brunei.core.rest.model.SettingsApiResult;

import retrofit.http.GET;

import rx.Observable;

public interface SettingsService {
    @GET("/settings")
    Observable<SettingsApiResult> getSettings();
}
