/*
 * Wraps HomeModule's provideGetTransactionsInteractor as a Dagger Factory. The constructor stores
 * the module with providers for a thread executor, a post-execution thread, a REST client and a
 * TransactionsMapper. Each get() draws one value from each provider, in that order, builds the
 * interactor through the module method and refuses a null result.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetTransactionsInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.TransactionsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetTransactionsInteractor from HomeModule on every get() call.
 */
public final class HomeModule_ProvideGetTransactionsInteractorFactory implements Factory<GetTransactionsInteractor> {
  private final HomeModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  /**
   * TransactionsMapper takes the fourth slot that RidesMapper fills in the favorites and upcoming
   * ride interactor factories.
   */
  private final Provider<TransactionsMapper> transactionsMapperProvider;

  /**
   * Arguments are checked by assert only when assertions are enabled. Otherwise a null argument
   * surfaces as a NullPointerException on the first get().
   */
  public HomeModule_ProvideGetTransactionsInteractorFactory(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<TransactionsMapper> transactionsMapperProvider) {
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert transactionsMapperProvider != null;
    this.transactionsMapperProvider = transactionsMapperProvider;
  }

  @Override
  public GetTransactionsInteractor get() {
    // No instance is kept, so each call asks every provider again and calls the module method
    // again.
    GetTransactionsInteractor provided = module.provideGetTransactionsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), transactionsMapperProvider.get());
    // The failure here names the broken non-null contract instead of letting a null spread to
    // injection sites.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTransactionsInteractor> create(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<TransactionsMapper> transactionsMapperProvider) {
    return new HomeModule_ProvideGetTransactionsInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, transactionsMapperProvider);
  }
}
