/*
 * Stores small user settings through SharedPreferenceHelper, using the context held by
 * BaseSharedPreference: two tutorial flags and the payment method. Every read supplies a default,
 * false for the flags and null for the payment method, and callers get that default until the
 * matching write happens.
 */
package com.cyvelia.brunei.rider.domain.controller;

import android.content.Context;
import android.support.annotation.Nullable;

import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.helper.SharedPreferenceHelper;

import javax.inject.Inject;

public class SharedPreference extends BaseSharedPreference {

    public static final String TAG = "SharedPreference";

    /**
     * Storage keys for the tutorial flags; changing one leaves the values already saved under the
     * old key behind, so that tutorial reads as not shown again.
     */
    public static final String TUTORIAL_1 = "tutorial_1";
    public static final String TUTORIAL_2 = "tutorial_2";

    @Inject
    public SharedPreference(Context context){
        super(context);
    }

    public boolean readTutorial1(){
    	return SharedPreferenceHelper.getPreferenceBoolean(mContext, TUTORIAL_1, false);
    }
    public void writeTutorial1(boolean isShown){
        SharedPreferenceHelper.setPreference(mContext, TUTORIAL_1, isShown);
    }

    public boolean readTutorial2(){
        return SharedPreferenceHelper.getPreferenceBoolean(mContext, TUTORIAL_2, false);
    }
    public void writeTutorial2(boolean isShown){
        SharedPreferenceHelper.setPreference(mContext, TUTORIAL_2, isShown);
    }

    public void writePaymentMethod(@Nullable String paymentMethod) {
        // The payment key is written inline here and again in readPaymentMethod, so the two
        // literals must stay identical or reads will miss writes.
        SharedPreferenceHelper.setPreference(mContext,
                "payment_setting",
                paymentMethod);
    }

    @Nullable
    public String readPaymentMethod() {
        return SharedPreferenceHelper.getPreferenceString(mContext,
                "payment_setting",
                null);
    }
}
