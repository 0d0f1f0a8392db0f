/*
 * Supplies AddCreditCardInteractor instances for dependency injection. get pulls a fresh value
 * from each of the four constructor providers, builds the interactor with them in constructor
 * order, then applies the members injector before returning it. The static create method only
 * wraps the five dependencies in a new factory, and the constructor checks each one with an
 * assertion before storing it.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardInteractor_Factory implements Factory<AddCreditCardInteractor> {
  /**
   * Fills any fields or methods marked for injection after the constructor has run.
   */
  private final MembersInjector<AddCreditCardInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<UserMapper> userMapperProvider;

  public AddCreditCardInteractor_Factory(MembersInjector<AddCreditCardInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<UserMapper> userMapperProvider) {  
    // These null checks run only with JVM assertions enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public AddCreditCardInteractor get() {  
    // The providers are queried on every call, so whether dependencies are shared between
    // interactors depends on how each provider is scoped.
    AddCreditCardInteractor instance = new AddCreditCardInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), userMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddCreditCardInteractor> create(MembersInjector<AddCreditCardInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<UserMapper> userMapperProvider) {  
    return new AddCreditCardInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, userMapperProvider);
  }
}
