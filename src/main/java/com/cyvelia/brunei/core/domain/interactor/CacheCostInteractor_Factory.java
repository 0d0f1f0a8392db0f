/*
 * Dagger factory that builds a fresh CacheCostInteractor on every get(). It pulls one
 * ThreadExecutor, PostExecutionThread and RestClient from its providers and passes them to the
 * constructor. It then lets the members injector fill any injected fields or methods. Nothing is
 * cached, so two calls return two distinct objects.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheCostInteractor_Factory implements Factory<CacheCostInteractor> {
  private final MembersInjector<CacheCostInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public CacheCostInteractor_Factory(MembersInjector<CacheCostInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    // Each null check is a Java assert, so it fires only when assertions are enabled; otherwise a
    // null provider fails with a NullPointerException once get() dereferences it.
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
  public CacheCostInteractor get() {  
    CacheCostInteractor instance = new CacheCostInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Member injection has to come after construction, because it works on an instance that
    // already exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CacheCostInteractor> create(MembersInjector<CacheCostInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
      return new CacheCostInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
