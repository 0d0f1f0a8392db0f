/*
 * Dagger Factory that produces a CreditCardController by taking the SharedPreference from its
 * provider and passing it to ApplicationModule.provideCreditCardController; create() builds the
 * factory, and get() builds a controller on each call.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCreditCardControllerFactory implements Factory<CreditCardController> {

    private final ApplicationModule module;
    private final Provider<SharedPreference> sharedPreferenceProvider;

    public ApplicationModule_ProvideCreditCardControllerFactory(ApplicationModule module, Provider<SharedPreference> sharedPreferenceProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails at the first get().
        assert module != null;
        this.module = module;
        assert sharedPreferenceProvider != null;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
    }

    @Override public CreditCardController get() {
        CreditCardController provided = module.provideCreditCardController(sharedPreferenceProvider.get());
        // The module method is not @Nullable, so a null result stops here with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CreditCardController> create(ApplicationModule module, Provider<SharedPreference> sharedPreferenceProvider) {
        return new ApplicationModule_ProvideCreditCardControllerFactory(module, sharedPreferenceProvider);
    }
}
