package com.talbenex.paymentmodule;

import android.webkit.WebViewClient;

/**
 * Reports a gateway exception page as a page error to the web client's callback, on the UI thread.
 */
final class ExceptionPageNotifier implements Runnable {

    private HtmlValueCallback valueCallback;

    ExceptionPageNotifier(HtmlValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    @Override
    public final void run() {
        // A null callback drops the error. The code sent is the web view's unknown-error code.
        PaymentCallback callback = valueCallback.client.callback;
        if (callback != null) {
            callback.onError(WebViewClient.ERROR_UNKNOWN);
        }
    }
}
