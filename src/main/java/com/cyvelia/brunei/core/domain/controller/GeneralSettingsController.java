/*
 * Keeps general settings in memory, fed by a fetch through the interactor that starts in the
 * constructor. Until that fetch delivers a non-null value, getGeneralSetting falls back to the
 * copy stored in shared preferences and keeps it; a later successful fetch replaces it. Fetch
 * errors are ignored, leaving the current value in place.
 */
package com.cyvelia.brunei.core.domain.controller;

import com.cyvelia.brunei.core.domain.interactor.GeneralSettingsInteractor;
import com.cyvelia.brunei.core.domain.model.GeneralSettings;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;

import javax.inject.Inject;

public class GeneralSettingsController {
    private GeneralSettingsInteractor mGeneralSettingsInteractor;
    private GeneralSettings mGeneralSettings;

    private BaseSharedPreference mBaseSharedPreference;

    @Inject
    public GeneralSettingsController(GeneralSettingsInteractor generalSettingsInteractor, BaseSharedPreference baseSharedPreference) {
        mGeneralSettingsInteractor = generalSettingsInteractor;
        mBaseSharedPreference = baseSharedPreference;
        updateGeneralSettings();
    }

    public void updateGeneralSettings(){
        mGeneralSettingsInteractor.execute(new DefaultSubscriber<GeneralSettings>() {
            @Override
            public void onError(StrollError error) {
                return;
            }

            @Override
            public void onNext(GeneralSettings generalSettings) {
                super.onNext(generalSettings);
                // Null results are skipped so an already loaded value is not cleared.
                if(generalSettings != null) {
                    mGeneralSettings = generalSettings;
                }
            }
        });
    }

    public GeneralSettings getGeneralSetting() {
        if(mGeneralSettings == null){
            mGeneralSettings = mBaseSharedPreference.readGeneralSettings();
        }
        return mGeneralSettings;
    }

    /**
     * Reads the interval from whichever settings are current, fetched or stored.
     */
    public int getAppBroadcastDriverInterval() {
        GeneralSettings generalSettings = getGeneralSetting();
        return generalSettings.appBroadcastDriverInterval;
    }
}
