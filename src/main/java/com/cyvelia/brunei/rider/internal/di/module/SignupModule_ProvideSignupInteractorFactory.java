/*
 * Factory that turns SignupModule's interactor method into a provider. It holds the module and one
 * provider per argument. On each get() it pulls a value from every provider, passes them to
 * provideSignupInteractor and rejects a null result. It stores no produced interactor, so two
 * get() calls run the module method twice.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupModule_ProvideSignupInteractorFactory implements Factory<SignupInteractor> {
  private final SignupModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public SignupModule_ProvideSignupInteractorFactory(
      SignupModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    // These checks are assertions and run only when the JVM enables assertions. With assertions
    // off, a null provider is stored and fails with a NullPointerException on the first get().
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
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public SignupInteractor get() {    SignupInteractor provided = module.provideSignupInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), userMapperProvider.get(), sharedPreferenceProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that takes the same arguments as the constructor and returns the object as
   * a Factory.
   */
  public static Factory<SignupInteractor> create(
      SignupModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new SignupModule_ProvideSignupInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, userMapperProvider, sharedPreferenceProvider);
  }
}
