/*
 * Fills SocketService's injected fields. The superclass's fields are injected first, then
 * socketManager is taken from its provider. create is a static shortcut to the constructor.
 */
package com.cyvelia.brunei.rider.socket;

import com.cyvelia.brunei.core.socket.BaseSocketService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final MembersInjector<BaseSocketService> supertypeInjector;

  private final Provider<SocketManager> socketManagerProvider;

  public SocketService_MembersInjector(
      MembersInjector<BaseSocketService> supertypeInjector,
      Provider<SocketManager> socketManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socketManagerProvider != null;
    this.socketManagerProvider = socketManagerProvider;
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null instance is rejected with an explicit exception, whether or not assertions are
    // enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of BaseSocketService are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Each call takes a value from the provider, so the manager is set fresh on every injection.
    instance.socketManager = socketManagerProvider.get();
  }

  public static MembersInjector<SocketService> create(
      MembersInjector<BaseSocketService> supertypeInjector,
      Provider<SocketManager> socketManagerProvider) {
    return new SocketService_MembersInjector(supertypeInjector, socketManagerProvider);
  }
}
