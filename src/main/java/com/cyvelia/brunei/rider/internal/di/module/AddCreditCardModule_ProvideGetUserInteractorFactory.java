/*
 * Wraps AddCreditCardModule.provideGetUserInteractor as a Factory. Three providers are held from
 * construction: the thread executor, the post-execution thread and the rider services handler.
 * get() resolves all three, hands them to the module in that order, and rejects a null result with
 * a NullPointerException.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetUserInteractor handled by the rider services on every get() call.
 */
public final class AddCreditCardModule_ProvideGetUserInteractorFactory implements Factory<GetUserInteractor> {
  private final AddCreditCardModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RiderServicesHandler> riderServicesHandlerProvider;

  public AddCreditCardModule_ProvideGetUserInteractorFactory(AddCreditCardModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    // These assert checks run only when Java assertions are enabled; with them off, a null
    // provider is stored and only fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert riderServicesHandlerProvider != null;
    this.riderServicesHandlerProvider = riderServicesHandlerProvider;
  }

  @Override
  public GetUserInteractor get() {
    // Each get() calls the module method again and this class caches nothing; the arguments are
    // passed in the same order as the module method's parameters.
    GetUserInteractor provided = module.provideGetUserInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), riderServicesHandlerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetUserInteractor> create(AddCreditCardModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    return new AddCreditCardModule_ProvideGetUserInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider);
  }
}
