package com.talbenex.paymentmodule;

/**
 * Receives the result of a payment session. It may be called on a background thread.
 */
public interface TransactionResultHandler {

    /**
     * Implementations that touch views must post back to the main thread themselves.
     */
    void onResultReceived(TransactionResultDetails details);
}
