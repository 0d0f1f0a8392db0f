/*
 * Supplies DeleteCreditCardInteractor instances for dependency injection. get creates the
 * interactor from the thread executor, post-execution thread and REST client providers, and then
 * applies the members injector to it. The constructor asserts that all four dependencies are
 * non-null before keeping them, and create simply forwards them to that constructor.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCreditCardInteractor_Factory implements Factory<DeleteCreditCardInteractor> {
  /**
   * Applies any remaining field or method injection to each instance once it has been constructed.
   */
  private final MembersInjector<DeleteCreditCardInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public DeleteCreditCardInteractor_Factory(MembersInjector<DeleteCreditCardInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    // Active only when JVM assertions are enabled; without them, a null argument is stored and
    // fails at the first get.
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
  public DeleteCreditCardInteractor get() {  
    // A new interactor is built on every call, so the card set through setCard is never shared
    // between injections.
    DeleteCreditCardInteractor instance = new DeleteCreditCardInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DeleteCreditCardInteractor> create(MembersInjector<DeleteCreditCardInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {  
    return new DeleteCreditCardInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
