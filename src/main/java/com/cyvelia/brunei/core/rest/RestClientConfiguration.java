/*
 * Carries the API key and an optional language controller. The RestClient interceptor reads both
 * on each request, so a null controller means the "en" locale.
 */
package com.cyvelia.brunei.core.rest;

import com.cyvelia.brunei.core.domain.controller.LanguageController;

public class RestClientConfiguration {
    public LanguageController languageController;
    public String apiKey;

    public RestClientConfiguration(String apiKey, LanguageController languageController) {
        this.apiKey = apiKey;
        this.languageController = languageController;
    }
}
