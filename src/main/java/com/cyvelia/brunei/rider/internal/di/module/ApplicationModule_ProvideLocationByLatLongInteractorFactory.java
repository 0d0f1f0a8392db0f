/*
 * Dagger Factory for LocationByLatLongInteractor. On every get() it asks its four providers for a
 * ThreadExecutor, a PostExecutionThread, the RestClient and a LocationByIdMapper. It then hands
 * them, in that order, to ApplicationModule.provideLocationByLatLongInteractor. The factory keeps
 * no result, so two get() calls give two separate interactors.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByIdMapper;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationByLatLongInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationByLatLongInteractorFactory implements Factory<LocationByLatLongInteractor> {

    private final ApplicationModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Holds the PostExecutionThread source, used as the second argument.
     */
    private final Provider<PostExecutionThread> locationSearchInteractorProvider;
    private final Provider<RestClient> restClientProvider;
    /**
     * Supplies the same mapper type that the by-id interactor factory uses.
     */
    private final Provider<LocationByIdMapper> locationByIdMapperProvider;

    public ApplicationModule_ProvideLocationByLatLongInteractorFactory(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider, Provider<LocationByIdMapper> locationByIdMapperProvider) {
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

    @Override public LocationByLatLongInteractor get() {
        // The four values are fetched left to right and passed by position, so the call must
        // follow the module method's parameter order.
        LocationByLatLongInteractor provided = module.provideLocationByLatLongInteractor(threadExecutorProvider.get(), locationSearchInteractorProvider.get(), restClientProvider.get(), locationByIdMapperProvider.get());
        // A null from the non-@Nullable module method is turned into an immediate
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<LocationByLatLongInteractor> create(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider, Provider<LocationByIdMapper> locationByIdMapperProvider) {
        return new ApplicationModule_ProvideLocationByLatLongInteractorFactory(module, threadExecutorProvider, locationSearchInteractorProvider, restClientProvider, locationByIdMapperProvider);
    }
}
