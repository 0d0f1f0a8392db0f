/*
 * Adapts a ProcessResponseResultListener callback into PaymentResultHandler.handleResponse. It
 * carries the handler given at construction so handleResponse can pass it on to the result page
 * runnable.
 */
package com.talbenex.paymentmodule;

import com.talbenex.paymentmodule.PxPay.ProcessResponseResultListener;

/** Forward the callback from PxPayClient.processResponse to PaymentResultHandler.handleResponse. */
final class ProcessResponseForwarder implements ProcessResponseResultListener {

    private PaymentResultHandler handler;

    ProcessResponseForwarder(final PaymentResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(final TransactionResult result, final PaymentResponse response) {
        PaymentResultHandler.handleResponse(this.handler, result, response);
    }
}
