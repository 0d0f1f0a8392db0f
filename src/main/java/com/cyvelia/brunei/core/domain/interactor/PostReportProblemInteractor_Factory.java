/*
 * Builds PostReportProblemInteractor objects for the injector. create stores a members injector
 * and providers for the thread executor, the post-execution thread and the rest client. Each get()
 * pulls one value from each provider, passes them to the constructor in that order, and then lets
 * the members injector complete the new object. No instance is cached between calls.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostReportProblemInteractor_Factory
    implements Factory<PostReportProblemInteractor> {
  private final MembersInjector<PostReportProblemInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public PostReportProblemInteractor_Factory(
      MembersInjector<PostReportProblemInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    // Assertions guard against null collaborators, but only when the JVM runs with assertions
    // enabled. Otherwise a null slips through until get() dereferences it.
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
  public PostReportProblemInteractor get() {
    // Calls get() on every provider each time, so whether the collaborators are shared depends on
    // those providers, while the interactor itself is always new.
    PostReportProblemInteractor instance =
        new PostReportProblemInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            restClientProvider.get());
    // Must follow construction, since it works on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PostReportProblemInteractor> create(
      MembersInjector<PostReportProblemInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    return new PostReportProblemInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
