/*
 * Dagger Factory for UserLoginInteractor. Each get() obtains a ThreadExecutor and a
 * PostExecutionThread from the providers, builds a new interactor, injects its members and returns
 * it. Since every call creates a separate object, credentials stored on one interactor never leak
 * to another. create is a static way to build the factory from the same three dependencies.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLoginInteractor_Factory implements Factory<UserLoginInteractor> {
  private final MembersInjector<UserLoginInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserLoginInteractor_Factory(
      MembersInjector<UserLoginInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts take effect only when assertions are enabled. If they are disabled, null
    // dependencies are stored and the failure shows up later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserLoginInteractor get() {
    UserLoginInteractor instance =
        new UserLoginInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // The injector runs on the fully constructed instance, so injected members are present when it
    // is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserLoginInteractor> create(
      MembersInjector<UserLoginInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserLoginInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
