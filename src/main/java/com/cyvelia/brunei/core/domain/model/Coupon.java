package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Coupon whose discount text arrives under the "discount" key.
 */
public class Coupon extends BaseModel {
    private static final String TAG = "Coupon";

    @Expose
    @SerializedName("discount")
    public String coupon;
}
