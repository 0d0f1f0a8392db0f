/*
 * WebView client that turns page events of the payment flow into calls on a PaymentCallback and a
 * progress listener. The start and finish of each load drive the progress listener, and each
 * started URL is saved in PaymentState. Navigation to the success or failure redirect prefix is
 * intercepted and reported instead of loaded. Network errors and HTTP statuses above 404 are
 * reported as errors. On KitKat and later, the page HTML is read after each load and checked by
 * HtmlValueCallback.
 */
package com.talbenex.paymentmodule;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PaymentWebViewClient extends WebViewClient {

    PaymentCallback callback = null;
    private WebPageProgressListener progressListener = null;

    public final void setProgressListener(WebPageProgressListener progressListener) {

        this.progressListener = progressListener;
    }
    public final void setCallback(PaymentCallback callback) { this.callback = callback; }

    @Override
    public final void onPageFinished(WebView view, String url) {

        if (progressListener != null) {
            progressListener.onPageFinished();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // evaluateJavascript needs API 19, so older devices skip the exception-page check.
            view.evaluateJavascript("document.documentElement.outerHTML", new HtmlValueCallback(this));
        }

        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);

        if (progressListener != null) {
            progressListener.onPageStarted();
        }
        // Saved so the LOAD_PAYMENT_PAGE case can reload the page the user was on.
        PaymentState.getInstance().setPaymentUrl(url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        if (callback != null) {
            callback.onError(errorCode);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Only statuses above 404 count: 500 is reported as ERROR_IO, while 404 and 403 are
            // not.
            if (errorResponse.getStatusCode() > 404 && callback != null) {
                callback.onError(WebViewClient.ERROR_IO);
            }
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // The base implementation cancels the load, so a certificate error stops the page.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true for the two redirect prefixes stops the WebView from loading those
        // addresses and leaves the next step to the callback.
        boolean flag = true;

        if (url.startsWith("https://success/")) {
            if (callback != null) {
                callback.onRedirectSuccess(url);
            }
        }
        else if(url.startsWith("https://fail/"))
        {
            if (callback != null) {
                callback.onRedirectFailure(url);
            }
        }
        else {

            // Do not override any requests.
            flag = super.shouldOverrideUrlLoading(view, url);
        }


        return flag;
    }

}
