/*
 * Dagger Factory that builds a LocationByIdInteractor through
 * ApplicationModule.provideLocationIdInteractor. The constructor stores one provider per module
 * parameter. Each get() draws a ThreadExecutor, a PostExecutionThread, the RestClient and a
 * LocationByIdMapper from them before calling the module. No instance is kept, so every get()
 * results in a new interactor.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByIdInteractor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByIdMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationIdInteractorFactory implements Factory<LocationByIdInteractor> {

    private final ApplicationModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Supplies the PostExecutionThread for the second argument.
     */
    private final Provider<PostExecutionThread> locationSearchInteractorProvider;
    private final Provider<RestClient> restClientProvider;
    private final Provider<LocationByIdMapper> locationByIdMapperProvider;

    public ApplicationModule_ProvideLocationIdInteractorFactory(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider, Provider<LocationByIdMapper> locationByIdMapperProvider) {
        // Asserts only take effect with Java assertions enabled; without them a null provider
        // fails later, when get() calls it.
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert locationSearchInteractorProvider != null;
        this.locationSearchInteractorProvider = locationSearchInteractorProvider;
        assert restClientProvider != null;
        this.restClientProvider = restClientProvider;
        assert locationByIdMapperProvider != null;
        this.locationByIdMapperProvider = locationByIdMapperProvider;
    }

    @Override public LocationByIdInteractor get() {
        // Takes the same four kinds of input as the lat/long factory and differs only in which
        // module method it calls.
        LocationByIdInteractor provided = module.provideLocationIdInteractor(threadExecutorProvider.get(), locationSearchInteractorProvider.get(), restClientProvider.get(), locationByIdMapperProvider.get());
        // A null from the non-@Nullable module method is turned into an immediate
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that only wraps the module and providers; no interactor is built until
     * get() is called.
     */
    public static Factory<LocationByIdInteractor> create(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider, Provider<LocationByIdMapper> locationByIdMapperProvider) {
        return new ApplicationModule_ProvideLocationIdInteractorFactory(module, threadExecutorProvider, locationSearchInteractorProvider, restClientProvider, locationByIdMapperProvider);
    }
}
