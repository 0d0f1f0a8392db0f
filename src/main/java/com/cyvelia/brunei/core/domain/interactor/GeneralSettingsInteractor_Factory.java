/*
 * Dagger factory that builds a new GeneralSettingsInteractor on each get(). It pulls one value
 * from each of its four providers: ThreadExecutor, PostExecutionThread, RestClient and
 * BaseSharedPreference. It passes them to the constructor in that order and then runs the members
 * injector on the new instance. No instance is cached, so repeated calls return separate objects,
 * and whether they share a BaseSharedPreference depends on how that provider is scoped.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralSettingsInteractor_Factory implements Factory<GeneralSettingsInteractor> {
  private final MembersInjector<GeneralSettingsInteractor> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<BaseSharedPreference> baseSharedPreferenceProvider;

  public GeneralSettingsInteractor_Factory(MembersInjector<GeneralSettingsInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<BaseSharedPreference> baseSharedPreferenceProvider) {  
    // Every check here is a Java assert, enforced only with assertions enabled; when they are
    // disabled, a null provider is stored and fails with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert baseSharedPreferenceProvider != null;
    this.baseSharedPreferenceProvider = baseSharedPreferenceProvider;
  }

  @Override
  public GeneralSettingsInteractor get() {  
    // The BaseSharedPreference drawn here is the store the interactor later reads and writes
    // settings through.
    GeneralSettingsInteractor instance = new GeneralSettingsInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), baseSharedPreferenceProvider.get());
    // Member injection needs the constructed object, so it runs only after the constructor
    // returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GeneralSettingsInteractor> create(MembersInjector<GeneralSettingsInteractor> membersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<BaseSharedPreference> baseSharedPreferenceProvider) {  
      return new GeneralSettingsInteractor_Factory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, baseSharedPreferenceProvider);
  }
}
