/*
 * Dagger Factory that creates a RestClientConfiguration by handing the LanguageController from its
 * provider to ApplicationModule.provideRestClientConfiguration. get() itself keeps nothing, so
 * each call returns a new configuration even though the module method is marked @Singleton.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRestClientConfigurationFactory implements Factory<RestClientConfiguration> {

    private final ApplicationModule module;
    private final Provider<LanguageController> languageControllerProvider;

    public ApplicationModule_ProvideRestClientConfigurationFactory(ApplicationModule module, Provider<LanguageController> languageControllerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null is stored and
        // fails at get().
        assert module != null;
        this.module = module;
        assert languageControllerProvider != null;
        this.languageControllerProvider = languageControllerProvider;
    }

    @Override public RestClientConfiguration get() {
        RestClientConfiguration provided = module.provideRestClientConfiguration(languageControllerProvider.get());
        // A null from the non-@Nullable module method is turned into an immediate
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RestClientConfiguration> create(ApplicationModule module, Provider<LanguageController> languageControllerProvider) {
        return new ApplicationModule_ProvideRestClientConfigurationFactory(module, languageControllerProvider);
    }
}
