/*
 * Builds PayRideByCashInteractor objects for the injector. The factory holds a members injector
 * and one provider for each constructor argument. Every get() asks each provider for a value,
 * constructs the interactor from them, and applies member injection before returning it. The
 * static create method is the usual way to obtain the factory, and it only forwards its arguments
 * to the constructor.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayRideByCashInteractor_Factory implements Factory<PayRideByCashInteractor> {
  private final MembersInjector<PayRideByCashInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public PayRideByCashInteractor_Factory(
      MembersInjector<PayRideByCashInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    // These checks only fire with assertions enabled. Otherwise a null provider is stored and the
    // failure only appears at the first get().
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
  public PayRideByCashInteractor get() {
    // A new interactor is created on every call, with nothing kept between calls, so each caller
    // gets its own instance.
    PayRideByCashInteractor instance =
        new PayRideByCashInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Runs after construction because member injection writes into an object that already exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayRideByCashInteractor> create(
      MembersInjector<PayRideByCashInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    return new PayRideByCashInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
