/*
 * Supplies GetCreditCardsInteractor instances for dependency injection. get asks each of the three
 * constructor providers for a value, builds the interactor and then runs the members injector on
 * it before returning it. The constructor keeps the members injector and the providers after
 * asserting each is non-null, and create is a static shortcut to that constructor.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCreditCardsInteractor_Factory implements Factory<GetCreditCardsInteractor> {
  /**
   * Completes injection of fields or methods on each freshly built instance.
   */
  private final MembersInjector<GetCreditCardsInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public GetCreditCardsInteractor_Factory(MembersInjector<GetCreditCardsInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    // These checks take effect only with JVM assertions enabled; a null provider otherwise fails
    // at the first get.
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
  public GetCreditCardsInteractor get() {  
    // Each call yields a separate interactor, and the providers decide whether the executors and
    // client inside it are shared.
    GetCreditCardsInteractor instance = new GetCreditCardsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetCreditCardsInteractor> create(MembersInjector<GetCreditCardsInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    return new GetCreditCardsInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
