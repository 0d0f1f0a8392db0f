/*
 * Dagger module that builds a SocketManager from the shared preference store, the application bus
 * and the REST client configuration. The binding is unscoped, so each request gets a new
 * SocketManager.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.socket.SocketManager;

import dagger.Provides;

@dagger.Module
public class SocketModule {

    @Provides
    SocketManager provideSocketManager(SharedPreference sharedPreference,
                                       ApplicationBus applicationBus,
                                       RestClientConfiguration restClientConfiguration){
        return new SocketManager(sharedPreference, applicationBus, restClientConfiguration);
    }
}
