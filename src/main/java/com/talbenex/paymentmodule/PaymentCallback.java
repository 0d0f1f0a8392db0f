package com.talbenex.paymentmodule;

/**
 * Events of the hosted payment page: load errors and the success and fail redirects.
 */
interface PaymentCallback {

    /**
     * ExceptionPageNotifier passes WebViewClient.ERROR_UNKNOWN here.
     */
    void onError(int errorCode);

    void onRedirectSuccess(String url);

    void onRedirectFailure(String url);
}
