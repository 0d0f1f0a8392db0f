/*
 * Dagger Factory that produces UploadFileInteractor instances. Each get() call asks both providers
 * for an executor, constructs a new interactor with them, runs member injection on it and returns
 * it. No instance is cached, so every call gives a separate object with its own handler and path.
 * create is a static shorthand for the constructor.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFileInteractor_Factory implements Factory<UploadFileInteractor> {
  private final MembersInjector<UploadFileInteractor> membersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UploadFileInteractor_Factory(
      MembersInjector<UploadFileInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts check their arguments only when the JVM runs with assertions enabled. With
    // assertions off, a null argument is stored anyway and only fails later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UploadFileInteractor get() {
    UploadFileInteractor instance =
        new UploadFileInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection runs after construction, so any injected members are set on the finished
    // object before it is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UploadFileInteractor> create(
      MembersInjector<UploadFileInteractor> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UploadFileInteractor_Factory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider);
  }
}
