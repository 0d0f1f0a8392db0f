/*
 * Builds a GetReasonsProblemInteractor by resolving a thread executor, a post-execution thread, a
 * REST client and a ReasonMapper from its providers and forwarding them to
 * ReportModule.provideGetReasonsProblemInteractor. Only the module and providers are kept, so
 * every get() resolves the four providers again and returns whatever the module method builds from
 * them.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.GetReasonsProblemInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.ReasonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModule_ProvideGetReasonsProblemInteractorFactory
    implements Factory<GetReasonsProblemInteractor> {
  private final ReportModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<ReasonMapper> reasonMapperProvider;

  public ReportModule_ProvideGetReasonsProblemInteractorFactory(ReportModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<ReasonMapper> reasonMapperProvider) {
    // Checked only when assertions are enabled. With them off, a null provider passes here and
    // fails on the first get() instead.
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert reasonMapperProvider != null;
    this.reasonMapperProvider = reasonMapperProvider;
  }

  @Override
  public GetReasonsProblemInteractor get() {
    // Arguments are evaluated left to right, so the executor is fetched first and the mapper last.
    // An exception from any provider stops the build before the module method runs.
    GetReasonsProblemInteractor provided = module.provideGetReasonsProblemInteractor(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        restClientProvider.get(), reasonMapperProvider.get());
    // A null result becomes a NullPointerException here, so callers never receive a missing
    // interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static Factory<GetReasonsProblemInteractor> create(ReportModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<ReasonMapper> reasonMapperProvider) {
    return new ReportModule_ProvideGetReasonsProblemInteractorFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider,
        reasonMapperProvider);
  }
}
