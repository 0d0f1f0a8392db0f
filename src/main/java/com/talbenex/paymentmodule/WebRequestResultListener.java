/*
 * Receives the outcome of the payment-page request. A failure is stored in PaymentState with its
 * data under "_ExceptionText", delivered or kept pending, and the dialog is dismissed. On success,
 * PaymentPageLoader is posted to the WebView's UI queue with the returned address.
 */
package com.talbenex.paymentmodule;

final class WebRequestResultListener implements PxPay.GenerateRequestResultListener {

    final PaymentWebPage page;

    WebRequestResultListener(PaymentWebPage page) {
        this.page = page;
    }

    @Override
    public final void onResult(TransactionResult result, String data) {

        if (result != TransactionResult.Succeeded) {

            PaymentState state = PaymentState.getInstance();

            state.setResult(result);
            state.getResultFields().put("_ExceptionText", data);

            state.notifyResult();

            page.paymentDialog.getDialog().dismiss();
        }
        else {

            page.webView.post(new PaymentPageLoader(this, data));
        }

    }
}
