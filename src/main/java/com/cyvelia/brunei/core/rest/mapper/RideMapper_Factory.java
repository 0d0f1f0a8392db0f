/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh RideMapper
 * on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum RideMapper_Factory implements Factory<RideMapper> {
    INSTANCE;

    @Override
    public RideMapper get() {
        return new RideMapper();
    }

    public static Factory<RideMapper> create() {
        return INSTANCE;
    }
}
