/*
 * Produces a GetRidesHistoryInteractor by taking the thread executor, post-execution thread, REST
 * client and rides mapper from their providers and handing them to
 * HomeModule.provideRideHistoryInteractor. Construction, either direct or through create, stores
 * the module and the providers once. Every get() call queries all four providers again and asks
 * the module for a result, with no caching in this class.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetRidesHistoryInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideRideHistoryInteractorFactory
  implements Factory<GetRidesHistoryInteractor> {
  private final HomeModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<RidesMapper> ridesMapperProvider;

  public HomeModule_ProvideRideHistoryInteractorFactory(HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<RidesMapper> ridesMapperProvider) {
    // These null checks are plain Java asserts, so they do nothing unless assertions are switched
    // on. A null slipping through surfaces only on the first get().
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
  public GetRidesHistoryInteractor get() {
    // Each provider is called exactly once per get(), in parameter order. If a provider builds new
    // objects on every call, each interactor returned here gets its own fresh dependencies.
    GetRidesHistoryInteractor provided =
        module.provideRideHistoryInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            restClientProvider.get(),
            ridesMapperProvider.get());
    // The provides method is not marked nullable, so a null return is treated as a wiring error
    // and thrown as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetRidesHistoryInteractor> create(HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<RidesMapper> ridesMapperProvider) {
    return new HomeModule_ProvideRideHistoryInteractorFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        restClientProvider,
        ridesMapperProvider);
  }
}
