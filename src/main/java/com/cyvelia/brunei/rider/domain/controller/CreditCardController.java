/*
 * Reads and writes the chosen payment method by delegating to SharedPreference, so the value
 * outlives this object; null may be stored, and null is also what comes back when nothing was
 * saved.
 */
package com.cyvelia.brunei.rider.domain.controller;

import android.support.annotation.Nullable;

import javax.inject.Inject;

public class CreditCardController {

    private SharedPreference mSharedPreference;

    @Inject
    public CreditCardController(SharedPreference sharedPreference){
        mSharedPreference = sharedPreference;
    }

    public void savePaymentMethod(@Nullable String paymentMethod){
        mSharedPreference.writePaymentMethod(paymentMethod);
    }

    @Nullable
    public String getPaymentMethod(){
        return mSharedPreference.readPaymentMethod();
    }

}
