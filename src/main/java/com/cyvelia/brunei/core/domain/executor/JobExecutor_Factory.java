package com.cyvelia.brunei.core.domain.executor;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new JobExecutor on every get call.
 */
public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  @Override
  public JobExecutor get() {
    // Each get builds a separate thread pool, not a shared one.
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    // The single enum constant is the only factory instance.
    return INSTANCE;
  }
}
