/*
 * Connects PaymentModule's provideGetCreditCardsInteractor to Dagger's Factory interface. The
 * constructor, or create, stores the module and providers for the thread executor, the
 * post-execution thread and the RestClient. Each get() takes one value from each provider and
 * passes them to the module in that order. It returns the interactor only if it is not null. The
 * DeleteCreditCard factory follows the same flow with a different module method.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.interactor.GetCreditCardsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetCreditCardsInteractor from PaymentModule on every get() call.
 */
public final class PaymentModule_ProvideGetCreditCardsInteractorFactory implements Factory<GetCreditCardsInteractor> {
  private final PaymentModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  /**
   * These asserts do something only with assertions enabled. When they are disabled, a null
   * argument fails later, as a NullPointerException in get().
   */
  public PaymentModule_ProvideGetCreditCardsInteractorFactory(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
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
  public GetCreditCardsInteractor get() {
    // Left-to-right evaluation of the arguments means the executor provider is asked first, then
    // the post-execution thread, then the RestClient.
    GetCreditCardsInteractor provided = module.provideGetCreditCardsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // The module must not return null. If it does, this throws instead of returning it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCreditCardsInteractor> create(PaymentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new PaymentModule_ProvideGetCreditCardsInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
