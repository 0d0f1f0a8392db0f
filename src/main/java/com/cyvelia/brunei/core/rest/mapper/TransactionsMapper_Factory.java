/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh
 * TransactionsMapper on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum TransactionsMapper_Factory implements Factory<TransactionsMapper> {
    INSTANCE;

    @Override
    public TransactionsMapper get() {
        return new TransactionsMapper();
    }

    public static Factory<TransactionsMapper> create() {
        return INSTANCE;
    }
}
