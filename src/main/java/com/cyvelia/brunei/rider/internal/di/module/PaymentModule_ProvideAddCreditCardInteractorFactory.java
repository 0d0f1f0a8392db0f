/*
 * Builds an AddCreditCardInteractor by resolving a thread executor, a post-execution thread, a
 * REST client and a user mapper from its providers, then passing them in that order to
 * PaymentModule.provideAddCreditCardInteractor. The constructor only stores the module and
 * providers. All work happens in get(), which keeps no result, so each call runs the module method
 * again.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.rider.domain.interactor.AddCreditCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentModule_ProvideAddCreditCardInteractorFactory
    implements Factory<AddCreditCardInteractor> {
  private final PaymentModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<RestClient> restClientProvider;
  private final Provider<UserMapper> userMapperProvider;

  public PaymentModule_ProvideAddCreditCardInteractorFactory(PaymentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<UserMapper> userMapperProvider) {
    // These asserts act only when the JVM runs with assertions enabled. Otherwise a null provider
    // is kept and fails with a NullPointerException at the first get().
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
    // The four providers are called left to right as Java evaluates arguments. If an earlier
    // provider fails, the later ones are never called.
    AddCreditCardInteractor provided = module.provideAddCreditCardInteractor(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(),
        restClientProvider.get(), userMapperProvider.get());
    // Null is rejected with this exception, so no caller of get() receives a missing interactor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddCreditCardInteractor> create(PaymentModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<UserMapper> userMapperProvider) {
    return new PaymentModule_ProvideAddCreditCardInteractorFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, restClientProvider,
        userMapperProvider);
  }
}
