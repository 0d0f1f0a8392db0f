/*
 * Wraps the coupon object that validateCoupon returns.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Coupon;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRest {
    private static final String TAG = CouponRest.class.getSimpleName();

    @Expose
    @SerializedName("coupon")
    public Coupon coupon;



}
