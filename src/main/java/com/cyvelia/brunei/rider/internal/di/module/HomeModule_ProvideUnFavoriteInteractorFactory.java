/*
 * Connects HomeModule's provideUnFavoriteInteractor to Dagger's Factory interface and returns a
 * RideUnFavoriteInteractor. It stores thread-executor, post-execution-thread and RestClient
 * providers. Each get() takes one value from each provider and passes them to the module in that
 * order. It returns the interactor only if it is not null. The dependencies and flow match the
 * SetDefaultCard factory.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.interactor.RideUnFavoriteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RideUnFavoriteInteractor from HomeModule on every get() call.
 */
public final class HomeModule_ProvideUnFavoriteInteractorFactory implements Factory<RideUnFavoriteInteractor> {
  private final HomeModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  /**
   * The assert statements are active only when assertions are enabled. Without them, a null
   * argument is stored and fails as a NullPointerException inside get().
   */
  public HomeModule_ProvideUnFavoriteInteractorFactory(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public RideUnFavoriteInteractor get() {
    // The providers are asked left to right, executor, post-execution thread, then RestClient,
    // because Java evaluates arguments in that order.
    RideUnFavoriteInteractor provided = module.provideUnFavoriteInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Null from the module is rejected here, so callers can rely on a non-null interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RideUnFavoriteInteractor> create(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new HomeModule_ProvideUnFavoriteInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
