/*
 * Use case that fetches settings from the settings service and merges them into the
 * GeneralSettings kept by BaseSharedPreference. The map function reads the stored settings and
 * asks them to update from the API result. It writes them back only when update returns true and
 * emits null otherwise. Subscribers therefore receive either the updated settings or null.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.model.GeneralSettings;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.model.SettingsApiResult;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GeneralSettingsInteractor extends RestUseCase {

    /**
     * Injected store that the map function reads from and writes to on every emission.
     */
    private BaseSharedPreference mBaseSharedPreference;

    @Inject
    public GeneralSettingsInteractor(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            RestClient restClient, BaseSharedPreference baseSharedPreference) {
        super(threadExecutor, postExecutionThread, restClient);
        mBaseSharedPreference = baseSharedPreference;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getSettingsService()
                .getSettings()
                .map(new Func1<SettingsApiResult, GeneralSettings>() {
                    @Override
                    public GeneralSettings call(SettingsApiResult settingsApiResult) {
                        GeneralSettings generalSettings = mBaseSharedPreference.readGeneralSettings();
                        // For example, if update returns false, nothing is written and a null is
                        // emitted in place of the settings that were read.
                        if (generalSettings.update(settingsApiResult)) {
                            mBaseSharedPreference.writeGeneralSettings(generalSettings);
                        } else {
                            generalSettings = null;
                        }
                        return generalSettings;
                    }
                });
    }
}
