/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh
 * ReasonMapper on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum ReasonMapper_Factory implements Factory<ReasonMapper> {
    INSTANCE;

    @Override
    public ReasonMapper get() {
        return new ReasonMapper();
    }

    public static Factory<ReasonMapper> create() {
        return INSTANCE;
    }
}
