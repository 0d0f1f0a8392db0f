/*
 * Builds SendPaymentOnEmailInteractor objects for the injector. create stores a members injector
 * and three providers. Each get() reads one value from every provider, constructs the interactor
 * with them in the order thread executor, post-execution thread, rest client, and runs member
 * injection on it before returning. Nothing is cached, so separate get() calls yield separate
 * instances, each needing its dates set before use.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendPaymentOnEmailInteractor_Factory
    implements Factory<SendPaymentOnEmailInteractor> {
  private final MembersInjector<SendPaymentOnEmailInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public SendPaymentOnEmailInteractor_Factory(
      MembersInjector<SendPaymentOnEmailInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    // These asserts only run with assertions enabled. Without them, a null argument is accepted
    // here and fails only when get() calls it.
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
  public SendPaymentOnEmailInteractor get() {
    // The constructor leaves both dates unset, so the returned interactor still needs setStartDate
    // and setEndDate.
    SendPaymentOnEmailInteractor instance =
        new SendPaymentOnEmailInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            restClientProvider.get());
    // Member injection is applied to the finished instance, after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendPaymentOnEmailInteractor> create(
      MembersInjector<SendPaymentOnEmailInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    return new SendPaymentOnEmailInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
