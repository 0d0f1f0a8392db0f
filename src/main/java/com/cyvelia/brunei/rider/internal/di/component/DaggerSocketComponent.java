/*
 * Holds the socket service's component, which exposes no methods, so construction wires nothing.
 * The builder only requires an ApplicationComponent and supplies a SocketModule when none is
 * given.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.module.SocketModule;

/**
 * Graph of the socket service. SocketComponent exposes nothing, so there is nothing to wire.
 */
public final class DaggerSocketComponent implements SocketComponent {

  /**
   * The assert is checked only when JVM assertions are enabled; no other work is done.
   */
  private DaggerSocketComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SocketModule socketModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The SocketModule default is set before the application component check, so a failing build
     * still leaves a module on the builder.
     */
    public SocketComponent build() {
      if (socketModule == null) {
        this.socketModule = new SocketModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSocketComponent(this);
    }

    /**
     * Null is rejected at once; the setter returns this so calls can be chained.
     */
    public Builder socketModule(SocketModule socketModule) {
      if (socketModule == null) {
        throw new NullPointerException("socketModule");
      }
      this.socketModule = socketModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
