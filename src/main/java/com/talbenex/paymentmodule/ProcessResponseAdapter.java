/*
 * Turns a raw-string result into a parsed PaymentResponse for a ProcessResponseResultListener.
 * completionCode is not consulted: data that PaymentResponse accepts is reported as Succeeded, and
 * any exception thrown inside the try becomes CannotParseTheResponse with no response.
 */
package com.talbenex.paymentmodule;

final class ProcessResponseAdapter implements PxPay.GenerateRequestResultListener {
    private PxPay.ProcessResponseResultListener listener;

    ProcessResponseAdapter(PxPay.ProcessResponseResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(TransactionResult completionCode, String data) {

        try {

            PaymentResponse response = new PaymentResponse(data);

            listener.onResult(TransactionResult.Succeeded, response);
        }
        catch (Exception e) {

            listener.onResult(TransactionResult.CannotParseTheResponse, null);
        }
    }

}
