/*
 * Factory that supplies a MobileCodeInteractor on every get(). It resolves four providers
 * (executor, post-execution thread, REST client and user mapper) and passes their values to
 * ValidateMobileModule's interactor method. The constructor stores the module and the providers,
 * create offers the same construction as a static call, and get rejects a null result. No instance
 * is kept between calls.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.interactor.MobileCodeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateMobileModule_ProvideMobileCodeInteractorFactory implements Factory<MobileCodeInteractor> {
  private final ValidateMobileModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<UserMapper> userMapperProvider;

  public ValidateMobileModule_ProvideMobileCodeInteractorFactory(
      ValidateMobileModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<UserMapper> userMapperProvider) {
    // Assertions guard against null arguments only when they are enabled at runtime. With them
    // off, a null is stored and the failure moves to get().
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert userMapperProvider != null;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public MobileCodeInteractor get() {    MobileCodeInteractor provided = module.provideMobileCodeInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), userMapperProvider.get());
    // A null is refused because the module method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MobileCodeInteractor> create(
      ValidateMobileModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<UserMapper> userMapperProvider) {
    return new ValidateMobileModule_ProvideMobileCodeInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, userMapperProvider);
  }
}
