/*
 * Dagger factory that returns a new CancelRideByIdInteractor from each get(). It draws a
 * ThreadExecutor, a PostExecutionThread and a RestClient from the providers, constructs the
 * interactor with them, and then runs the members injector on it. The id and reason are not
 * supplied here; callers set them on the returned instance afterwards.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelRideByIdInteractor_Factory implements Factory<CancelRideByIdInteractor> {
  private final MembersInjector<CancelRideByIdInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public CancelRideByIdInteractor_Factory(MembersInjector<CancelRideByIdInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    // These asserts check for null only when assertions are enabled, so without them a null
    // provider is stored silently and fails later inside get().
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
  public CancelRideByIdInteractor get() {  
    // The providers are queried in constructor-parameter order on every call, so whether instances
    // share dependencies depends on how each provider is scoped.
    CancelRideByIdInteractor instance = new CancelRideByIdInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CancelRideByIdInteractor> create(MembersInjector<CancelRideByIdInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
      return new CancelRideByIdInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
