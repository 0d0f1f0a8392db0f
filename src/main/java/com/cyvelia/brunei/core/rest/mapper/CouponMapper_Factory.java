/*
 * Enum singleton Dagger factory; create hands back INSTANCE, and get constructs a fresh
 * CouponMapper on each call.
 */
package com.cyvelia.brunei.core.rest.mapper;

import dagger.internal.Factory;

public enum CouponMapper_Factory implements Factory<CouponMapper> {
    INSTANCE;

    @Override
    public CouponMapper get() {
        return new CouponMapper();
    }

    public static Factory<CouponMapper> create() {
        return INSTANCE;
    }
}
