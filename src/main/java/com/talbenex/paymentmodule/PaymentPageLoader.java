package com.talbenex.paymentmodule;

/**
 * Loads the hosted payment page at the URI the payment server returned, on the UI thread.
 */
final class PaymentPageLoader implements Runnable {

    private WebRequestResultListener listener;
    private String uri;

    PaymentPageLoader(WebRequestResultListener listener, String uri) {
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // Must run on the UI thread, since it drives the web view. The step is set before loading
        // starts.
        PaymentState.getInstance().setStatus(SessionState.LOAD_PAYMENT_PAGE);
        listener.page.webView.loadUrl(uri);
    }
}
