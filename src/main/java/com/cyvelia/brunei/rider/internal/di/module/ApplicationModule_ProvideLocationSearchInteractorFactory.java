/*
 * Dagger Factory for LocationSearchInteractor, the only one here with five inputs. get() pulls a
 * ThreadExecutor, a PostExecutionThread, the RestClient, a LocationSearchMapper and a LastLocation
 * from its providers. It passes them, in that order, to
 * ApplicationModule.provideLocationSearchInteractor, whose parameter list in turn matches the
 * interactor constructor. Because nothing is stored between calls, every get() gives a new
 * interactor.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchInteractor;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationSearchInteractorFactory implements Factory<LocationSearchInteractor> {

    private final ApplicationModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Supplies the PostExecutionThread for the second argument.
     */
    private final Provider<PostExecutionThread> locationSearchInteractorProvider;
    private final Provider<RestClient> restClientProvider;
    private final Provider<LocationSearchMapper> locationSearchMapperProvider;
    /**
     * Source of the LastLocation; only this factory among these passes one to its module method.
     */
    private final Provider<LastLocation> lastLocationProvider;

    public ApplicationModule_ProvideLocationSearchInteractorFactory(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider, Provider<LocationSearchMapper> locationSearchMapperProvider, Provider<LastLocation> lastLocationProvider) {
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
        assert locationSearchMapperProvider != null;
        this.locationSearchMapperProvider = locationSearchMapperProvider;
        assert lastLocationProvider != null;
        this.lastLocationProvider = lastLocationProvider;
    }

    @Override public LocationSearchInteractor get() {
        // For example, if the providers return executor E, thread T, client C, mapper M and
        // location L, this calls provideLocationSearchInteractor(E, T, C, M, L), which returns new
        // LocationSearchInteractor(E, T, C, M, L).
        LocationSearchInteractor provided = module.provideLocationSearchInteractor(threadExecutorProvider.get(), locationSearchInteractorProvider.get(), restClientProvider.get(), locationSearchMapperProvider.get(), lastLocationProvider.get());
        // A null from the non-@Nullable module method is turned into an immediate
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<LocationSearchInteractor> create(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider, Provider<LocationSearchMapper> locationSearchMapperProvider, Provider<LastLocation> lastLocationProvider) {
        return new ApplicationModule_ProvideLocationSearchInteractorFactory(module, threadExecutorProvider, locationSearchInteractorProvider, restClientProvider, locationSearchMapperProvider, lastLocationProvider);
    }
}
