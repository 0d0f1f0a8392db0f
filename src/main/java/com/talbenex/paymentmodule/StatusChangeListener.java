package com.talbenex.paymentmodule;

/**
 * Receives progress messages of a transaction: a string resource id and an optional number for it.
 */
interface StatusChangeListener {

    /**
     * PaymentDialog clears its status text when srcId is null.
     */
    void onStatusChanged(Integer srcId, Integer additional);
}
