/*
 * Exposes ActivityModule.provideTransactionsMapper as a provider. Nothing is cached here, so each
 * call reaches the module, and sharing one instance requires a wrapping scoped provider.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.rest.mapper.TransactionsMapper;

import dagger.internal.Factory;

/**
 * Builds a TransactionsMapper from ActivityModule on every get() call.
 */
public final class ActivityModule_ProvideTransactionsMapperFactory implements Factory<TransactionsMapper> {
  private final ActivityModule module;

  public ActivityModule_ProvideTransactionsMapperFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TransactionsMapper get() {
    TransactionsMapper provided = module.provideTransactionsMapper();
    // A null from the module fails here with a NullPointerException instead of reaching an
    // injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<TransactionsMapper> create(ActivityModule module) {
    return new ActivityModule_ProvideTransactionsMapperFactory(module);
  }
}
