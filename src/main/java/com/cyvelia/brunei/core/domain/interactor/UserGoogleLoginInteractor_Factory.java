/*
 * Dagger Factory that makes UserGoogleLoginInteractor objects on demand. get() fetches both
 * executors from their providers, passes them to the constructor, injects members into the result
 * and returns it. A fresh interactor comes back on every call, so handler and id state is never
 * shared between callers. create builds the factory from the same three arguments as the
 * constructor.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGoogleLoginInteractor_Factory implements Factory<UserGoogleLoginInteractor> {
  private final MembersInjector<UserGoogleLoginInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserGoogleLoginInteractor_Factory(
      MembersInjector<UserGoogleLoginInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert runs only when assertions are enabled. With them disabled, a null provider or
    // injector is accepted here and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserGoogleLoginInteractor get() {
    UserGoogleLoginInteractor instance =
        new UserGoogleLoginInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection follows construction, so any injected members are filled in before the caller sees
    // the interactor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserGoogleLoginInteractor> create(
      MembersInjector<UserGoogleLoginInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserGoogleLoginInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
