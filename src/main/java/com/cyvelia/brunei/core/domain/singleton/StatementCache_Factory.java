/*
 * Dagger factory held as a single enum constant; every get call builds a new StatementCache
 * through its injectable constructor.
 */
package com.cyvelia.brunei.core.domain.singleton;

import dagger.internal.Factory;

public enum StatementCache_Factory implements Factory<StatementCache> {
  INSTANCE;

  @Override
  public StatementCache get() {
    return new StatementCache();
  }

  public static Factory<StatementCache> create() {
    return INSTANCE;
  }
}
