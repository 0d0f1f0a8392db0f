/*
 * Dagger factory for SignupInteractor. create keeps a members injector and five providers. Each
 * get() asks the providers for a thread executor, post-execution thread, RestClient, UserMapper
 * and SharedPreference, and passes them in that order to the constructor. It then runs member
 * injection on the new instance. The argument order in get() must match the constructor's
 * parameter order; here every parameter has a distinct type, so a wrong order fails to compile.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SignupInteractor on every get() call, then applies member injection.
 */
public final class SignupInteractor_Factory implements Factory<SignupInteractor> {
  /**
   * Applied to every instance after construction, so the constructor arguments are in place before
   * any injected fields or methods are set.
   */
  private final MembersInjector<SignupInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<UserMapper> userMapperProvider;
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public SignupInteractor_Factory(MembersInjector<SignupInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<UserMapper> userMapperProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    // The null checks run only with assertions enabled; otherwise a missing provider surfaces
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
  public SignupInteractor get() {
    // Each provider is queried on every call, so whether two interactors share a RestClient or
    // mapper depends on those providers' scopes.
    SignupInteractor instance = new SignupInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), userMapperProvider.get(), sharedPreferenceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignupInteractor> create(MembersInjector<SignupInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<UserMapper> userMapperProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    return new SignupInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, userMapperProvider, sharedPreferenceProvider);
  }
}
