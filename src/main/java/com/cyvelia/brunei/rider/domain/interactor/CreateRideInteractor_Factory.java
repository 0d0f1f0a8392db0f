/*
 * Supplies CreateRideInteractor instances for dependency injection. get obtains the thread
 * executor, post-execution thread, REST client and ride mapper from their providers, constructs
 * the interactor with them, and then hands it to the members injector before returning it. create
 * is a static wrapper around the constructor, which asserts that each of the five dependencies is
 * non-null and stores it.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRideInteractor_Factory implements Factory<CreateRideInteractor> {
  /**
   * Runs field and method injection on each new interactor, after the constructor has finished.
   */
  private final MembersInjector<CreateRideInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<RideMapper> rideMapperProvider;

  public CreateRideInteractor_Factory(MembersInjector<CreateRideInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<RideMapper> rideMapperProvider) {  
    // These assertions are skipped unless the JVM runs with assertions enabled, so a null provider
    // would only fail once get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
  public CreateRideInteractor get() {  
    // Every get call queries each provider again; scoping of those providers decides whether
    // executors, client and mapper are shared.
    CreateRideInteractor instance = new CreateRideInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), rideMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreateRideInteractor> create(MembersInjector<CreateRideInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<RideMapper> rideMapperProvider) {  
    return new CreateRideInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, rideMapperProvider);
  }
}
