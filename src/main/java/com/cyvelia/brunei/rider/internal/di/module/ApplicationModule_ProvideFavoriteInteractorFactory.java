/*
 * Dagger Factory for FavoriteInteractor: get() fetches a ThreadExecutor, a PostExecutionThread and
 * the RestClient from its three providers and passes them, in that order, to
 * ApplicationModule.provideFavoriteInteractor. Nothing is cached, so each get() yields a new
 * interactor from the module.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.view.widget.SearchView.FavoriteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFavoriteInteractorFactory implements Factory<FavoriteInteractor> {

    private final ApplicationModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Supplies the PostExecutionThread, which is passed as the module method's second argument.
     */
    private final Provider<PostExecutionThread> locationSearchInteractorProvider;
    private final Provider<RestClient> restClientProvider;

    public ApplicationModule_ProvideFavoriteInteractorFactory(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider) {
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
    }

    @Override public FavoriteInteractor get() {
        FavoriteInteractor provided = module.provideFavoriteInteractor(threadExecutorProvider.get(), locationSearchInteractorProvider.get(), restClientProvider.get());
        // A null from the non-@Nullable module method becomes an immediate NullPointerException
        // instead of reaching the caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point; it only constructs the factory and builds no interactor until get() is
     * called.
     */
    public static Factory<FavoriteInteractor> create(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> locationSearchInteractorProvider, Provider<RestClient> restClientProvider) {
        return new ApplicationModule_ProvideFavoriteInteractorFactory(module, threadExecutorProvider, locationSearchInteractorProvider, restClientProvider);
    }
}
