/*
 * Supplies SetDefaultCardInteractor to Dagger. The constructor only stores the module and three
 * providers. Each get() asks every provider for a value and passes the executor, post-execution
 * thread and REST client to PaymentModule's provide method. Whether a call yields a fresh
 * interactor depends on that method and on how the providers are scoped.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.interactor.SetDefaultCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SetDefaultCardInteractor from PaymentModule on every get() call.
 */
public final class PaymentModule_ProvideSetDefaultCardInteractorFactory implements Factory<SetDefaultCardInteractor> {
  private final PaymentModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public PaymentModule_ProvideSetDefaultCardInteractorFactory(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails with a NullPointerException only once get() dereferences it.
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public SetDefaultCardInteractor get() {
    SetDefaultCardInteractor provided = module.provideSetDefaultCardInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // A null result is refused here, so the failure points at the module method rather than at a
    // later consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SetDefaultCardInteractor> create(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new PaymentModule_ProvideSetDefaultCardInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
