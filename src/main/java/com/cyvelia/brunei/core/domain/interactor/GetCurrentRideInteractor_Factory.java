/*
 * Builds GetCurrentRideInteractor objects for the injector. The static create method stores a
 * members injector and three providers. Each get() then asks every provider for a value, passes
 * those values to the constructor in the order thread executor, post-execution thread, rest
 * client, and runs member injection on the new object before returning it.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentRideInteractor_Factory implements Factory<GetCurrentRideInteractor> {
  private final MembersInjector<GetCurrentRideInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public GetCurrentRideInteractor_Factory(
      MembersInjector<GetCurrentRideInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    // These asserts only run when the JVM has assertions enabled. Without that, a null argument is
    // stored silently and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public GetCurrentRideInteractor get() {
    // Nothing is cached, so two get() calls return two distinct interactors.
    GetCurrentRideInteractor instance =
        new GetCurrentRideInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Member injection needs a fully built instance, so it must come after the constructor and
    // before the object is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetCurrentRideInteractor> create(
      MembersInjector<GetCurrentRideInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    return new GetCurrentRideInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
