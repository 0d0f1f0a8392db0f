/*
 * Builds a LocationHelper from four Providers, asking each for its value in constructor order.
 * Each get() call creates a new helper, and a new helper creates its own GoogleApiClient in its
 * constructor. Whether the context, bus, LastLocation and LocationManager are shared between
 * helpers depends only on what the providers return.
 */
package com.cyvelia.brunei.core.helper.location;

import android.content.Context;
import android.location.LocationManager;

import com.cyvelia.brunei.core.bus.ApplicationBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelper_Factory implements Factory<LocationHelper> {
    private final Provider<Context> mContextProvider;
    private final Provider<ApplicationBus> applicationBusProvider;
    private final Provider<LastLocation> lastLocationProvider;
    private final Provider<LocationManager> locationManagerProvider;

    /**
     * These checks run only when assertions are enabled. Otherwise a null provider is stored and
     * fails later, when get() calls it.
     */
    public LocationHelper_Factory(Provider<Context> mContextProvider, Provider<ApplicationBus> applicationBusProvider, Provider<LastLocation> lastLocationProvider, Provider<LocationManager> locationManagerProvider) {
        assert mContextProvider != null;
        this.mContextProvider = mContextProvider;
        assert applicationBusProvider != null;
        this.applicationBusProvider = applicationBusProvider;
        assert lastLocationProvider != null;
        this.lastLocationProvider = lastLocationProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
    }

    @Override
    public LocationHelper get() {
        // The LastLocation passed in is where the helper saves fixes. Giving several helpers the
        // same instance makes them share one saved fix.
        return new LocationHelper(mContextProvider.get(), applicationBusProvider.get(), lastLocationProvider.get(), locationManagerProvider.get());
    }

    /**
     * Same as calling the constructor; offered as a static entry point.
     */
    public static Factory<LocationHelper> create(Provider<Context> mContextProvider, Provider<ApplicationBus> applicationBusProvider, Provider<LastLocation> lastLocationProvider, Provider<LocationManager> locationManagerProvider) {
        return new LocationHelper_Factory(mContextProvider, applicationBusProvider, lastLocationProvider, locationManagerProvider);
    }
}
