/*
 * Dagger Factory for UserFacebookLoginInteractor. On every get(), it pulls a ThreadExecutor and a
 * PostExecutionThread from its providers, constructs a new interactor and applies the
 * MembersInjector before returning it. Because nothing is cached, two get() calls yield two
 * independent interactors, each with its own handler and id. The static create method only wraps
 * the constructor.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFacebookLoginInteractor_Factory implements Factory<UserFacebookLoginInteractor> {
  private final MembersInjector<UserFacebookLoginInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserFacebookLoginInteractor_Factory(
      MembersInjector<UserFacebookLoginInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts check their arguments only when assertions are enabled. Otherwise a null is
    // kept and surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserFacebookLoginInteractor get() {
    UserFacebookLoginInteractor instance =
        new UserFacebookLoginInteractor(
            threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Members are injected after the constructor has run, so the object is complete before it is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserFacebookLoginInteractor> create(
      MembersInjector<UserFacebookLoginInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserFacebookLoginInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
