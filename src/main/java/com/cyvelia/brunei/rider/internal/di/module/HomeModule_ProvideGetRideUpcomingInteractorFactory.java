/*
 * Wraps HomeModule's provideGetRideUpcomingInteractor as a Dagger Factory. It has the same shape
 * as the favorites interactor factory, with providers for a thread executor, a post-execution
 * thread, a REST client and a RidesMapper. Each get() passes one value from each provider to the
 * module method.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetRideUpcomingInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetRideUpcomingInteractor from HomeModule on every get() call.
 */
public final class HomeModule_ProvideGetRideUpcomingInteractorFactory implements Factory<GetRideUpcomingInteractor> {
  private final HomeModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  /**
   * RidesMapper comes last in both the constructor and the module call, so the argument order must
   * stay aligned if either signature changes.
   */
  private final Provider<RidesMapper> ridesMapperProvider;

  public HomeModule_ProvideGetRideUpcomingInteractorFactory(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<RidesMapper> ridesMapperProvider) {
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert ridesMapperProvider != null;
    this.ridesMapperProvider = ridesMapperProvider;
  }

  @Override
  public GetRideUpcomingInteractor get() {
    // If any of the four providers throws, the exception reaches the caller and the module method
    // is skipped.
    GetRideUpcomingInteractor provided = module.provideGetRideUpcomingInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), ridesMapperProvider.get());
    // The check makes get() return a non-null interactor or throw, so it never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetRideUpcomingInteractor> create(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<RidesMapper> ridesMapperProvider) {
    // Static factory method that returns the same object the constructor would, typed as Factory.
    return new HomeModule_ProvideGetRideUpcomingInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, ridesMapperProvider);
  }
}
