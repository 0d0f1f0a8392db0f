/*
 * Supplies a RideCurrentSyncInteractor by resolving a thread executor, a post-execution thread, a
 * REST client and a ride mapper from their providers and passing them to
 * HomeModule.provideRideCurrentSyncInteractor. The module and the four providers are fixed at
 * construction, either directly or through create. Each get() call re-resolves all four and
 * delegates to the module again, keeping no instance of its own.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;
import com.cyvelia.brunei.rider.domain.interactor.RideCurrentSyncInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideRideCurrentSyncInteractorFactory
  implements Factory<RideCurrentSyncInteractor> {
  private final HomeModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<RideMapper> rideMapperProvider;

  public HomeModule_ProvideRideCurrentSyncInteractorFactory(HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<RideMapper> rideMapperProvider) {
    // These asserts take effect only when JVM assertions are enabled. Otherwise a null provider is
    // accepted here and fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert rideMapperProvider != null;
    this.rideMapperProvider = rideMapperProvider;
  }

  @Override
  public RideCurrentSyncInteractor get() {
    // The arguments are resolved left to right, in the same order as the module method's
    // parameters, with one provider call each per get().
    RideCurrentSyncInteractor provided =
        module.provideRideCurrentSyncInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            restClientProvider.get(),
            rideMapperProvider.get());
    // A null from the module is rejected at once, so no injection site ever receives a null
    // interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This static shortcut builds the same factory as the constructor and exposes it only through
   * the Factory interface.
   */
  public static Factory<RideCurrentSyncInteractor> create(HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<RideMapper> rideMapperProvider) {
    return new HomeModule_ProvideRideCurrentSyncInteractorFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        restClientProvider,
        rideMapperProvider);
  }
}
