/*
 * Adapts ActivityModule.provideCacheCostInteractor to the Provider interface. The constructor
 * keeps the module and three upstream providers. Each get() pulls a thread executor, a
 * post-execution thread and a rest client from those providers and passes them, in that order, to
 * the module method. This class does no caching; the components above add it by wrapping the
 * factory in ScopedProvider.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.CacheCostInteractor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CacheCostInteractor from ActivityModule on every get() call.
 */
public final class ActivityModule_ProvideCacheCostInteractorFactory implements Factory<CacheCostInteractor> {
  private final ActivityModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  /**
   * The asserts guard against null arguments only when JVM assertions are enabled; otherwise a
   * null would surface at the first get().
   */
  public ActivityModule_ProvideCacheCostInteractorFactory(ActivityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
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
  public CacheCostInteractor get() {
    // All three upstream providers are queried again on each call, so unscoped upstreams give
    // fresh objects each time.
    CacheCostInteractor provided = module.provideCacheCostInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // A null from the module fails here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; this is the form the components call.
   */
  public static Factory<CacheCostInteractor> create(ActivityModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new ActivityModule_ProvideCacheCostInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
