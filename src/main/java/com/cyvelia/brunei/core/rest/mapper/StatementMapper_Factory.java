/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh
 * StatementMapper on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum StatementMapper_Factory implements Factory<StatementMapper> {
    INSTANCE;

    @Override
    public StatementMapper get() {
        return new StatementMapper();
    }

    public static Factory<StatementMapper> create() {
        return INSTANCE;
    }
}
