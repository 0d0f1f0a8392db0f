/*
 * Receives the page HTML read from the WebView after a load and, if it contains a fixed exception
 * marker, runs ExceptionPageNotifier on the current dialog's UI thread.
 */
package com.talbenex.paymentmodule;

import android.webkit.ValueCallback;

final class HtmlValueCallback implements ValueCallback {

    final PaymentWebViewClient client;

    HtmlValueCallback(PaymentWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void onReceiveValue(Object value) {

        String content = (String)value;

        // The value arrives as a JSON-encoded string, so a substring search is used; a null value
        // is ignored.
        if (content != null && content.contains("Payment Express Exception")) {

            PaymentDialog freshDialog = PaymentDialog.getInstance();

            if (freshDialog != null && freshDialog.getActivity() != null) {

                freshDialog.getActivity().runOnUiThread(new ExceptionPageNotifier(this));
            }
        }
    }

}
