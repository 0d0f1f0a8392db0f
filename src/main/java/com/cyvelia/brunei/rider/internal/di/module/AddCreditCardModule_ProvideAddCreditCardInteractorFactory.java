/*
 * Adapts AddCreditCardModule.provideAddCreditCardInteractor to Dagger's Factory interface. It
 * keeps the module and one Provider per argument. Each get() pulls a thread executor, a
 * post-execution thread, a REST client and a UserMapper from those providers, in that order, and
 * hands them to the module. It returns the interactor and throws if the module returned null.
 * create() is a static shortcut to the constructor.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideAddCreditCardInteractorFactory implements Factory<AddCreditCardInteractor> {
  private final AddCreditCardModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<UserMapper> userMapperProvider;

  public AddCreditCardModule_ProvideAddCreditCardInteractorFactory(AddCreditCardModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<UserMapper> userMapperProvider) {  
    // These asserts only fire when assertions are enabled; without them a null provider is stored
    // and surfaces as a NullPointerException on the first get().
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
  public AddCreditCardInteractor get() {  
    // Each call resolves all four providers again and builds a new interactor. No result is kept
    // here, so once-per-activity behaviour depends on a caching provider wrapped around this
    // factory.
    AddCreditCardInteractor provided = module.provideAddCreditCardInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), restClientProvider.get(), userMapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddCreditCardInteractor> create(AddCreditCardModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<RestClient> restClientProvider, Provider<UserMapper> userMapperProvider) {  
    return new AddCreditCardModule_ProvideAddCreditCardInteractorFactory(module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider, userMapperProvider);
  }
}
