/*
 * Resolves PostReportProblemInteractor for Dagger through ReportModule. The interactor type lives
 * in the core package while the module is the rider's. Construction keeps the module and the
 * executor, post-execution thread and REST client providers. Each get() pulls one value from each
 * and hands them to providePostReportProblemInteractor.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.PostReportProblemInteractor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PostReportProblemInteractor from ReportModule on every get() call.
 */
public final class ReportModule_ProvidePostReportProblemInteractorFactory implements Factory<PostReportProblemInteractor> {
  private final ReportModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public ReportModule_ProvidePostReportProblemInteractorFactory(ReportModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    // With assertions disabled, which is the JVM default, these checks are skipped and a null is
    // kept until get() uses it.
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
  public PostReportProblemInteractor get() {
    PostReportProblemInteractor provided = module.providePostReportProblemInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Null is rejected because the provide method carries no @Nullable, so callers of get() can
    // rely on a non-null result.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, kept static for the component's wiring.
   */
  public static Factory<PostReportProblemInteractor> create(ReportModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider) {
    return new ReportModule_ProvidePostReportProblemInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
