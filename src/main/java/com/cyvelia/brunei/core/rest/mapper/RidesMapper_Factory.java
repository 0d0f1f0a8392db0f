/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh
 * RidesMapper on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum RidesMapper_Factory implements Factory<RidesMapper> {
    INSTANCE;

    @Override
    public RidesMapper get() {
        return new RidesMapper();
    }

    public static Factory<RidesMapper> create() {
        return INSTANCE;
    }
}
