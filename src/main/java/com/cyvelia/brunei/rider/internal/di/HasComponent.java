package com.cyvelia.brunei.rider.internal.di;

/**
 * Interface for classes that expose getComponent to retrieve a specific Component class.
 */
public interface HasComponent<C> {
    /**
     * Returns the component this class holds, so callers can inject their dependencies from it.
     */
    C getComponent();
}
