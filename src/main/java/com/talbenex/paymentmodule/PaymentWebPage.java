/*
 * Dialog page that runs the hosted payment flow in a WebView and then shows the result. initialize
 * picks the gateway address, attaches the shared PaymentWebViewClient and registers this page as
 * its progress listener. It then acts on the session status in PaymentState: it requests a payment
 * page, reloads the last page, shows the result or shows the in-progress view. The request outcome
 * goes to WebRequestResultListener, and ResultFieldsPopulator fills the result table from the
 * table's UI queue. release detaches the progress listener so the shared client stops calling this
 * page.
 */
package com.talbenex.paymentmodule;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TableLayout;

final class PaymentWebPage extends DialogPage implements WebPageProgressListener {

    public static String pageUrl;
    private ProgressBar progressBar;
    WebView webView;

    PaymentWebPage(PaymentDialog dialog) {
        super(dialog);
    }

    @Override
    final void initialize() {

        super.initialize();

        if (PaymentState.getInstance().isTestMode()) {
            pageUrl = "https://uat.talbenex.com/pxaccess/pxpay.aspx";
        }
        else {
            pageUrl = "https://sec.talbenex.com/pxaccess/pxpay.aspx";
        }
        // Test mode selects the test host, otherwise the live host; a "pxpay.url" system property,
        // when set, replaces either choice.
        pageUrl = System.getProperty("pxpay.url", pageUrl);

        paymentDialog.setTermsAndConditionsState(View.GONE);
        progressBar = (ProgressBar) paymentDialog.getDialog().findViewById(R.id.pxPayProgressBar);
        webView = (WebView) paymentDialog.getDialog().findViewById(R.id.pxPayWebView);

        webView.setWebViewClient(PaymentState.getInstance().getWebClient());
        webView.getSettings().setJavaScriptEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();

        Activity activity = paymentDialog.getDialog().getOwnerActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The dialog must have an owner activity; the WebView takes half the screen height, so a
        // 1920-pixel-tall display gives 960.
        int maxHeight = metrics.heightPixels / 2;

        webView.getLayoutParams().height = maxHeight;

        PaymentState.getInstance().getWebClient().setProgressListener(this);

        PaymentState state = PaymentState.getInstance();

        switch (state.getStatus()) {

            // New session: builds the request from TransactionDetails and asks the gateway for a
            // payment page URI, with both buttons hidden while the page is in use.
            case SessionState.GENERATE_REQUEST:
            {
                paymentDialog.showView(R.id.pxPayView);

                paymentDialog.setSubmitButtonState("", View.GONE, null);
                paymentDialog.setBackButtonState("", View.GONE, null);

                TransactionDetails details = PaymentState.getInstance().getTransactionDetails();

                PxPayClient pxClient = new PxPayClient();
                pxClient.setAmount(details.getAmount().toPlainString());
                pxClient.setCurrency(details.getCurrency().getCurrencyCode());
                pxClient.setBillingId(details.getBillingId());
                pxClient.setDpsBillingId(details.getDpsBillingId());
                pxClient.setTxnId(details.getTxnId());
                pxClient.setMerchantReference(details.getMerchantRef());
                pxClient.setTxnType(PaymentState.getInstance().getTxnType());
                // These redirect targets are the prefixes that
                // PaymentWebViewClient.shouldOverrideUrlLoading intercepts, so the two must stay
                // in step.
                pxClient.setUrlSuccess("https://success/");
                pxClient.setUrlFail("https://fail/");
                pxClient.setClientVersion("Android 0.1.6");

                if (details.isEnableAddBillCard()) {

                    pxClient.setEnableAddBillCard("1");
                }

                // Old result fields are cleared first so that a failed request cannot show values
                // from an earlier one.
                PaymentState.getInstance().getResultFields().clear();

                PxPayClient.generateRequest(details.getUsername(), details.getPassword(), pxClient, pageUrl, new WebRequestResultListener(this));

                break;
            }
            // Page reopened mid-payment: reloads the address last recorded by the web client's
            // onPageStarted instead of requesting a new one.
            case SessionState.LOAD_PAYMENT_PAGE:
            {
                paymentDialog.showView(R.id.pxPayView);

                paymentDialog.setSubmitButtonState("", View.GONE, null);
                paymentDialog.setBackButtonState("", View.GONE, null);

                webView = (WebView) paymentDialog.getDialog().findViewById(R.id.pxPayWebView);

                webView.loadUrl(PaymentState.getInstance().getPaymentUrl());
                break;
            }
            case SessionState.SHOW_RESULT:
            {
                showResultPage();
                break;
            }
            // Replays the last stored status message so the rebuilt dialog shows the same progress
            // text.
            case SessionState.PROCESSING: {


                paymentDialog.onStatusChanged(state.getStatusStringId(), state.getAdditionalParam());

                paymentDialog.showView(R.id.transactionInProcessView);

                paymentDialog.setSubmitButtonState("", View.GONE, null);
                paymentDialog.setBackButtonState("", View.GONE, null);

                break;
            }
        }
    }

    @Override
    final void release() {

        // Detached first so page events arriving after release no longer reach this page's
        // progress bar.
        PaymentState.getInstance().getWebClient().setProgressListener(null);

        super.release();
    }

    /**
     * Shrinks the WebView to 32 pixels, turns JavaScript off and gives it a plain WebViewClient,
     * so later loads no longer reach the payment callback. The fields table is filled only when
     * result fields exist, and the fill is posted to the table's UI queue. Whenever the results
     * view is shown, the back button is made visible with a ResultBackButtonListener.
     */
    @Override
    final void showResultPage() {

        Dialog dialog = paymentDialog.getDialog();

        View resultsView = paymentDialog.showView(R.id.resultsView);
        if (resultsView != null) {

            webView = (WebView) paymentDialog.getDialog().findViewById(R.id.pxPayWebView);

            webView.setWebViewClient(PaymentState.getInstance().getWebClient());
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getLayoutParams().height = 32;

            webView.setWebViewClient(new WebViewClient());

            TableLayout tableLayout = (TableLayout)dialog.findViewById(R.id.transactionResultFieldsTable);

            if (!PaymentState.getInstance().getResultFields().isEmpty() && tableLayout != null) {

                // Recorded so a rebuilt page goes straight to the result view.
                PaymentState.getInstance().setStatus(SessionState.SHOW_RESULT);

                tableLayout.post(new ResultFieldsPopulator(this, dialog, tableLayout));
            }

            paymentDialog.setSubmitButtonState( "", View.GONE, null);
            paymentDialog.setBackButtonState( paymentDialog.getString(R.string.btn_back_on_result_page_name), View.VISIBLE, new ResultBackButtonListener(this));
        }
    }

    @Override
    public final void onPageFinished() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPageStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
