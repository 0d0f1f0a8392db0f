/*
 * Dagger factory returning a new FreeRidesInteractor from every get(). It draws a ThreadExecutor,
 * a PostExecutionThread and a RestClient from its providers, constructs the interactor, and
 * applies the members injector. The page value is not provided here; callers set it on the
 * instance that get() returns.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeRidesInteractor_Factory implements Factory<FreeRidesInteractor> {
  private final MembersInjector<FreeRidesInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public FreeRidesInteractor_Factory(MembersInjector<FreeRidesInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    // The asserts check the providers for null only when assertions are enabled at runtime;
    // otherwise a null provider surfaces as a NullPointerException on the first get().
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
  public FreeRidesInteractor get() {  
    FreeRidesInteractor instance = new FreeRidesInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Member injection comes after construction, because injectMembers needs the object that was
    // just built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FreeRidesInteractor> create(MembersInjector<FreeRidesInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
      return new FreeRidesInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
