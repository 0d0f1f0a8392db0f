/*
 * Builds ResetPasswordInteractor objects for the injector. create stores a members injector plus
 * providers for the thread executor, post-execution thread and rest client. Every get() constructs
 * a fresh interactor from one value taken from each provider, then applies member injection to it
 * before returning. The constructor only checks and stores its arguments.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordInteractor_Factory implements Factory<ResetPasswordInteractor> {
  private final MembersInjector<ResetPasswordInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;

  public ResetPasswordInteractor_Factory(
      MembersInjector<ResetPasswordInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    // The null checks are asserts, so they only take effect with assertions enabled. Otherwise a
    // missing provider surfaces later as a failure inside get().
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
  public ResetPasswordInteractor get() {
    // The rest client value is passed to the interactor's constructor, which forwards it to
    // RestUseCase and also keeps it in its own field.
    ResetPasswordInteractor instance =
        new ResetPasswordInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get());
    // Member injection runs last, once the constructor has produced a complete object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ResetPasswordInteractor> create(
      MembersInjector<ResetPasswordInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider) {
    return new ResetPasswordInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider);
  }
}
