/*
 * Dagger Factory that yields a LocationSearchController by passing the GooglePlaceHelper from its
 * single provider to ApplicationModule.provideLocationSearchController. Each get() builds a new
 * controller, while the helper it wraps is whatever that provider returns.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationSearchControllerFactory implements Factory<LocationSearchController> {

    private final ApplicationModule module;
    private final Provider<GooglePlaceHelper> googlePlaceHelperProvider;

    public ApplicationModule_ProvideLocationSearchControllerFactory(ApplicationModule module, Provider<GooglePlaceHelper> googlePlaceHelperProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null is stored and
        // fails at get().
        assert module != null;
        this.module = module;
        assert googlePlaceHelperProvider != null;
        this.googlePlaceHelperProvider = googlePlaceHelperProvider;
    }

    @Override public LocationSearchController get() {
        LocationSearchController provided = module.provideLocationSearchController(googlePlaceHelperProvider.get());
        // A null from the non-@Nullable module method is turned into an immediate
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<LocationSearchController> create(ApplicationModule module, Provider<GooglePlaceHelper> googlePlaceHelperProvider) {
        return new ApplicationModule_ProvideLocationSearchControllerFactory(module, googlePlaceHelperProvider);
    }
}
