package com.cyvelia.brunei.core.domain.controller;

import android.content.Context;

/**
 * Gives the language the device is set to, sent to the server as the locale of every request.
 */
public class LanguageController {
    public static final String TAG = "LanguageController";

    private Context mContext;

    public LanguageController(Context context) {
        mContext = context;
    }

    /**
     * Two-letter language code of the current configuration, e.g. "en".
     */
    public String getLanguageCode() {
        // Read on every call, so a change of the device language shows up on the next request.
        return mContext.getResources().getConfiguration().locale.getLanguage();
    }
}
