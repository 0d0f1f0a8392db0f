/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh UserMapper
 * on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum UserMapper_Factory implements Factory<UserMapper> {
    INSTANCE;

    @Override
    public UserMapper get() {
        return new UserMapper();
    }

    public static Factory<UserMapper> create() {
        return INSTANCE;
    }
}
