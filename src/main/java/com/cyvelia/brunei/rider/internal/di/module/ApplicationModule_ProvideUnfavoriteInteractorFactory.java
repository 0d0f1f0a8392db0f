/*
 * Produces an UnFavoriteInteractor for Dagger by passing a thread executor, a post-execution
 * thread and a RestClient to ApplicationModule.provideUnfavoriteInteractor. The constructor only
 * records the module and the three providers. Each get() resolves all three in that order and asks
 * the module again, keeping nothing between calls. A null from the module ends in a
 * NullPointerException instead of a return.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.view.widget.SearchView.UnFavoriteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUnfavoriteInteractorFactory implements Factory<UnFavoriteInteractor> {
  private final ApplicationModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RestClient> restClientProvider;

  public ApplicationModule_ProvideUnfavoriteInteractorFactory(ApplicationModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    // With Java assertions disabled these checks do nothing, so a null argument is stored and only
    // fails once get() dereferences it.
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
  public UnFavoriteInteractor get() {
    UnFavoriteInteractor provided = module.provideUnfavoriteInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut returning what the constructor builds, typed as Factory.
   */
  public static Factory<UnFavoriteInteractor> create(ApplicationModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new ApplicationModule_ProvideUnfavoriteInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
