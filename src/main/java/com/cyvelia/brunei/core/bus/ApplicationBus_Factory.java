/*
 * Dagger factory for ApplicationBus: each get builds a new instance with the no-argument
 * constructor, then lets the members injector fill its injected fields before returning it.
 */
package com.cyvelia.brunei.core.bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ApplicationBus_Factory implements Factory<ApplicationBus> {

  private final MembersInjector<ApplicationBus> membersInjector;

  public ApplicationBus_Factory(MembersInjector<ApplicationBus> membersInjector) {
    // The null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApplicationBus get() {
    ApplicationBus instance = new ApplicationBus();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ApplicationBus> create(MembersInjector<ApplicationBus> membersInjector) {
    return new ApplicationBus_Factory(membersInjector);
  }
}
