/*
 * Wraps HomeModule's provideGetDriversInteractor as a Dagger Factory. Besides the thread executor,
 * post-execution thread and REST client providers, it holds a DriversCache provider, and get()
 * passes one value from all four to the module method. Its output type is what the ride
 * destination and ride location presenter factories request.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.interactor.GetDriversInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetDriversInteractor from HomeModule on every get() call.
 */
public final class HomeModule_ProvideGetDriversInteractorFactory implements Factory<GetDriversInteractor> {
  private final HomeModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  /**
   * An extra dependency beyond the executor pair and REST client, passed last to the module
   * method.
   */
  private final Provider<DriversCache> driversCacheProvider;

  public HomeModule_ProvideGetDriversInteractorFactory(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<DriversCache> driversCacheProvider) {
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert driversCacheProvider != null;
    this.driversCacheProvider = driversCacheProvider;
  }

  @Override
  public GetDriversInteractor get() {
    // Providers are asked left to right, with DriversCache last. Nothing is stored here, so
    // whether each call sees the same cache object depends on that provider.
    GetDriversInteractor provided = module.provideGetDriversInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), driversCacheProvider.get());
    // A null from the module method is refused, so injection sites never receive a null
    // interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetDriversInteractor> create(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<DriversCache> driversCacheProvider) {
    return new HomeModule_ProvideGetDriversInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, driversCacheProvider);
  }
}
