/*
 * Supplies a ValidateCouponInteractor by resolving a thread executor, a post-execution thread, a
 * REST client and a coupon mapper and handing them to HomeModule.provideValidateCouponInteractor.
 * The module and the four providers are captured once, through the constructor or through create.
 * Every get() call looks up all four providers again and delegates to the module, holding no
 * instance of its own.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.ValidateCouponInteractor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.CouponMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideValidateCouponInteractorFactory
  implements Factory<ValidateCouponInteractor> {
  private final HomeModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RestClient> restClientProvider;

  private final Provider<CouponMapper> couponMapperProvider;

  public HomeModule_ProvideValidateCouponInteractorFactory(HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<CouponMapper> couponMapperProvider) {
    // As Java asserts, these checks are skipped unless assertions are enabled. A null provider
    // would then first fail when get() calls it.
    assert module != null;
    this.module = module;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert couponMapperProvider != null;
    this.couponMapperProvider = couponMapperProvider;
  }

  @Override
  public ValidateCouponInteractor get() {
    // The arguments are evaluated left to right, one provider call each, in the same order as the
    // module method's parameters. Reordering them would hand values to the wrong parameters
    // wherever the types happen to line up.
    ValidateCouponInteractor provided =
        module.provideValidateCouponInteractor(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            restClientProvider.get(),
            couponMapperProvider.get());
    // The provides method is non-nullable, so a null interactor is reported here as a
    // NullPointerException instead of reaching its users.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Works the same as the constructor, returning the factory under the Factory interface type.
   */
  public static Factory<ValidateCouponInteractor> create(HomeModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RestClient> restClientProvider,
      Provider<CouponMapper> couponMapperProvider) {
    return new HomeModule_ProvideValidateCouponInteractorFactory(
        module,
        threadExecutorProvider,
        postExecutionThreadProvider,
        restClientProvider,
        couponMapperProvider);
  }
}
