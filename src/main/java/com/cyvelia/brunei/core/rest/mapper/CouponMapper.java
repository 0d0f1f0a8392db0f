/*
 * Unwraps the Coupon held in a CouponRest, giving null for null input; func1 exposes the same step
 * as an RxJava mapping function.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Coupon;
import com.cyvelia.brunei.core.rest.model.CouponRest;

import javax.inject.Inject;

import rx.functions.Func1;

public class CouponMapper {

    public final static String TAG = "CarMapper";

    /**
     * Delegates to the static transform so an Observable can map with it.
     */
    public Func1<CouponRest, Coupon> func1 = new Func1<CouponRest, Coupon>() {
        @Override
        public Coupon call(CouponRest userEntity) {
            return CouponMapper.transform(userEntity);
        }
    };

    @Inject
    public CouponMapper() {
    }

    public static Coupon transform(CouponRest couponRest) {
        return (couponRest == null) ? null : couponRest.coupon;
    }
}
