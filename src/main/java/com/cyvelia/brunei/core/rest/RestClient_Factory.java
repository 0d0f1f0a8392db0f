/*
 * Creates a RestClient through its injected constructor, taking the preference, bus and
 * configuration from their providers on each get().
 */
package com.cyvelia.brunei.core.rest;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestClient_Factory implements Factory<RestClient> {
    private final Provider<BaseSharedPreference> sharedPreferenceProvider;
    private final Provider<ApplicationBus> applicationBusProvider;
    private final Provider<RestClientConfiguration> restClientConfigurationProvider;

    /**
     * These null checks run only with assertions enabled.
     */
    public RestClient_Factory(Provider<BaseSharedPreference> sharedPreferenceProvider, Provider<ApplicationBus> applicationBusProvider, Provider<RestClientConfiguration> restClientConfigurationProvider) {
        assert sharedPreferenceProvider != null;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
        assert applicationBusProvider != null;
        this.applicationBusProvider = applicationBusProvider;
        assert restClientConfigurationProvider != null;
        this.restClientConfigurationProvider = restClientConfigurationProvider;
    }

    @Override
    public RestClient get() {
        // Each call builds a fresh RestAdapter and service proxies.
        return new RestClient(sharedPreferenceProvider.get(), applicationBusProvider.get(), restClientConfigurationProvider.get());
    }

    public static Factory<RestClient> create(Provider<BaseSharedPreference> sharedPreferenceProvider, Provider<ApplicationBus> applicationBusProvider, Provider<RestClientConfiguration> restClientConfigurationProvider) {
        return new RestClient_Factory(sharedPreferenceProvider, applicationBusProvider, restClientConfigurationProvider);
    }
}
