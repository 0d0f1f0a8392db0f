/*
 * Serves RatingInteractor to Dagger by deferring to RatingModule. Nothing is resolved at
 * construction. Each get() reads the thread executor, post-execution thread and REST client
 * providers in that order and passes their values to the module's provide method.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RatingInteractor from RatingModule on every get() call.
 */
public final class RatingModule_ProvideRatingInteractorFactory implements Factory<RatingInteractor> {
  private final RatingModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public RatingModule_ProvideRatingInteractorFactory(RatingModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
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
  public RatingInteractor get() {
    // Every provider is called on each get(); an unscoped provider therefore also builds a new
    // dependency each time.
    RatingInteractor provided = module.provideRatingInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // The module method is not marked nullable, so a null from it stops here with a
    // NullPointerException instead of reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory for the component code; it does nothing beyond the constructor.
   */
  public static Factory<RatingInteractor> create(RatingModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new RatingModule_ProvideRatingInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
