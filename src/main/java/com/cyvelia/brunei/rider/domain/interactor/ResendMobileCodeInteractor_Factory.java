/*
 * Dagger factory for ResendMobileCodeInteractor. create stores a members injector and three
 * providers. Each get() pulls a thread executor, a post-execution thread and a RestClient from the
 * providers, passes them to the constructor, then hands the new object to the members injector to
 * fill its injected fields and methods. Constructor injection therefore always comes before member
 * injection.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ResendMobileCodeInteractor on every get() call, then applies member injection.
 */
public final class ResendMobileCodeInteractor_Factory implements Factory<ResendMobileCodeInteractor> {
  /**
   * Applied to every instance after the constructor, so its injections may overwrite values the
   * constructor set.
   */
  private final MembersInjector<ResendMobileCodeInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public ResendMobileCodeInteractor_Factory(MembersInjector<ResendMobileCodeInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    // Asserts check only when assertions are enabled; without them a null argument is stored and
    // surfaces as a NullPointerException in get().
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
  public ResendMobileCodeInteractor get() {
    // Every provider is asked again on each call, so each interactor gets fresh or shared
    // dependencies according to the providers' scopes.
    ResendMobileCodeInteractor instance = new ResendMobileCodeInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResendMobileCodeInteractor> create(MembersInjector<ResendMobileCodeInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new ResendMobileCodeInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
