/*
 * Connects HomeModule's provideUploadFileInteractor to Dagger's Factory interface. The
 * constructor, or create, stores the module and the thread-executor, post-execution-thread and
 * rider-services-handler providers. Each get() takes one value from each provider and passes them
 * to the module in that order. It returns the interactor only if it is not null. The
 * MyProfilePresenter factory in this package takes an UploadFileInteractor provider as one of its
 * inputs.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UploadFileInteractor from HomeModule on every get() call.
 */
public final class HomeModule_ProvideUploadFileInteractorFactory implements Factory<UploadFileInteractor> {
  private final HomeModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RiderServicesHandler> riderServicesHandlerProvider;

  /**
   * The asserts take effect only with assertions enabled. When they are off, a null argument is
   * accepted here and causes a NullPointerException when get() runs.
   */
  public HomeModule_ProvideUploadFileInteractorFactory(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RiderServicesHandler> riderServicesHandlerProvider) {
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
  public UploadFileInteractor get() {
    // Java evaluates the arguments left to right, so the executor provider is asked first, then
    // the post-execution thread, then the handler.
    UploadFileInteractor provided = module.provideUploadFileInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), riderServicesHandlerProvider.get());
    // A null from the module is not passed on: it throws here so the failure is reported at this
    // binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UploadFileInteractor> create(HomeModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RiderServicesHandler> riderServicesHandlerProvider) {
    return new HomeModule_ProvideUploadFileInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, riderServicesHandlerProvider);
  }
}
