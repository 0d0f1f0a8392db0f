/*
 * Dagger factory singleton: create returns the one enum instance, and each get builds a new
 * CarMapper.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum CarMapper_Factory implements Factory<CarMapper> {
    INSTANCE;

    @Override
    public CarMapper get() {
        return new CarMapper();
    }

    public static Factory<CarMapper> create() {
        return INSTANCE;
    }
}
