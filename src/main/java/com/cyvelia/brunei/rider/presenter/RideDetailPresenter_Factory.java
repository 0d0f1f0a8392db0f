/*
 * A single enum constant serves as the factory, and each get() returns a new RideDetailPresenter.
 */
package com.cyvelia.brunei.rider.presenter;

import dagger.internal.Factory;

public enum RideDetailPresenter_Factory implements Factory<RideDetailPresenter> {
  INSTANCE;

  @Override
  public RideDetailPresenter get() {    return new RideDetailPresenter();  }

  public static Factory<RideDetailPresenter> create() {    return INSTANCE;  }
}
