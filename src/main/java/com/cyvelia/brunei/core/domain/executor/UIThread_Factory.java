package com.cyvelia.brunei.core.domain.executor;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new UIThread on every get call.
 */
public enum UIThread_Factory implements Factory<UIThread> {
  INSTANCE;

  @Override
  public UIThread get() {
    // Each get returns a new UIThread, which holds no state.
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }
}
