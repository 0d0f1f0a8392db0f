/*
 * Dagger factory that creates a new EndRideInteractor on each get() call. It takes a
 * ThreadExecutor, a PostExecutionThread and a RestClient from the providers, calls the
 * constructor, and then runs the members injector on the result. Because every call builds a
 * separate object, an event set on one instance is not seen by others.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndRideInteractor_Factory implements Factory<EndRideInteractor> {
  private final MembersInjector<EndRideInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public EndRideInteractor_Factory(MembersInjector<EndRideInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    // These null checks are asserts, active only with assertions enabled; when disabled, a null
    // provider is kept and fails with a NullPointerException in get().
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
  public EndRideInteractor get() {  
    EndRideInteractor instance = new EndRideInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Injection of members runs after the constructor, since it needs a built instance to work on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EndRideInteractor> create(MembersInjector<EndRideInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
      return new EndRideInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
