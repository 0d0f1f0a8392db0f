/*
 * Connects LoginModule's provideUserLoginInteractor to Dagger's Factory interface. The
 * constructor, or create, stores the module and providers for the thread executor, the
 * post-execution thread and the rider services handler. Each get() takes one value from each
 * provider and passes them to the module in that order. It returns the UserLoginInteractor only if
 * it is not null. The dependencies match the Google and Facebook login factories.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a credential login interactor handled by the rider services on every get() call.
 */
public final class LoginModule_ProvideUserLoginInteractorFactory implements Factory<UserLoginInteractor> {
  private final LoginModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RiderServicesHandler> riderServicesHandlerProvider;

  /**
   * The asserts apply only when assertions are enabled. Otherwise a null argument passes through
   * and shows up as a NullPointerException inside get().
   */
  public LoginModule_ProvideUserLoginInteractorFactory(LoginModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RiderServicesHandler> riderServicesHandlerProvider) {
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
  public UserLoginInteractor get() {
    // Left-to-right evaluation of the arguments means the executor provider is asked first, then
    // the post-execution thread, then the handler.
    UserLoginInteractor provided = module.provideUserLoginInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), riderServicesHandlerProvider.get());
    // A null from the module is rejected at once rather than being returned to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserLoginInteractor> create(LoginModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    return new LoginModule_ProvideUserLoginInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider);
  }
}
