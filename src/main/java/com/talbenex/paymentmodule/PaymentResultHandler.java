/*
 * Turns the end of a hosted payment page into a final TransactionResult and closes or updates the
 * payment UI. Both redirect callbacks take the "result" query parameter and send it, with the
 * stored username and password, to PxPayClient.processResponse. Its listener forwards to
 * handleResponse, which copies the reply into PaymentState's shared result map and may turn
 * Succeeded into Failed. handleResponse then either dismisses the dialog and notifies at once, or
 * sets ShowingResult and posts the result page to the UI thread. onError skips the server round
 * trip and maps the WebView error code straight to a result.
 */
package com.talbenex.paymentmodule;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Handle transaction result callback. Process the result and make UI calls (dismiss dialog, result page).
 */
final class PaymentResultHandler implements PaymentCallback {

    /**
     * Created when the class loads; getInstance hands out this same object every time.
     */
    private static PaymentCallback instance = new PaymentResultHandler();

    static PaymentCallback getInstance() {
        return instance;
    }

    /**
     * response is null when the server exchange gave no parsed reply; then only result is recorded
     * and the shared field map is left as it was.
     */
    static void handleResponse(final PaymentResultHandler handler, TransactionResult result, PaymentResponse response) {
        if (response != null) {
            // This is the map owned by PaymentState, not a copy made here, so anything that later
            // reads getResultFields sees these values.
            Map responseFields = PaymentState.getInstance().getResultFields();
            responseFields.put("Success", response.getSuccess());
            // An empty response code is stored as "00", so the stored ReCo is never the empty
            // string.
            responseFields.put("ReCo", response.getReCo().isEmpty() ? "00" : response.getReCo());
            responseFields.put("TxnRef", response.getTxnRef());
            responseFields.put("ResponseText", response.getResponseText());
            responseFields.put("HelpText", response.getResponseText());

            Map transactionFields = new HashMap();
            transactionFields.put("Amount", response.getAmount());
            transactionFields.put("AuthCode", response.getAuthCode());
            transactionFields.put("CardHolderName", response.getCardHolderName());
            transactionFields.put("CardName", response.getCardName());
            transactionFields.put("CardNumber", response.getCardNumber());
            transactionFields.put("CardNumber2", response.getCardNumber2());
            transactionFields.put("CurrencyName", response.getCurrencyName());
            transactionFields.put("DpsBillingId", response.getDpsBillingId());
            transactionFields.put("MerchantReference", response.getMerchantReference());
            transactionFields.put("TxnType", response.getTxnType());
            // Card and transaction details sit in a nested map under "Transaction", which a
            // two-part path such as "Transaction/CardName" in PxPayClient.lookupValue can reach.
            responseFields.put("Transaction", transactionFields);

            // The reply's own Success flag wins: a listener result of Succeeded with Success "0"
            // is recorded as Failed, and other results are not changed here.
            if (result == TransactionResult.Succeeded && response.getSuccess().equals("0")) {
                result = TransactionResult.Failed;
            }
        }
        PaymentState state = PaymentState.getInstance();
        state.setResult(result);

        // With no result page configured, the dialog is closed and listeners are told straight
        // away.
        if (state.getResultPageSettings() == null) {
            PaymentResultHandler.dismissDialog();
            state.notifyResult();
        } else {
            // The result page is only shown for Succeeded or Failed while the dialog still has its
            // activity; every other case closes the dialog at once.
            PaymentDialog dialog = PaymentDialog.getInstance();
            Activity activity = dialog == null ? null : dialog.getActivity();
            // && binds tighter than ||, so this reads (neither Succeeded nor Failed) || no
            // activity.
            if (result != TransactionResult.Succeeded && result != TransactionResult.Failed || activity == null) {
                PaymentResultHandler.dismissDialog();
                state.notifyResult();
            } else {
                // The status is set before the runnable is posted, so it already reads
                // ShowingResult while the page waits to run.
                state.setStatus(SessionState.ShowingResult);
                // handleResponse is reached from the listener of an asynchronous request, so the
                // UI work is posted to the activity's UI thread.
                activity.runOnUiThread(new ShowResultRunnable(handler, dialog));
            }
        }
    }

    /**
     * The status becomes Closed only when a shown dialog was actually dismissed; with no dialog,
     * the status is left untouched.
     */
    static void dismissDialog() {
        Dialog dialog = PaymentDialog.getShownDialog();
        if (dialog != null) {
            dialog.dismiss();
            PaymentState.getInstance().setStatus(SessionState.Closed);
        }
    }

    @Override
    public final void onError(final int errorCode) {
        PaymentState state = PaymentState.getInstance();
        // Only ERROR_TIMEOUT gives TimeoutError; every other WebView error code, for example a
        // failed host lookup, gives ConnectionError.
        switch (errorCode) {
            case WebViewClient.ERROR_TIMEOUT:
                state.setResult(TransactionResult.TimeoutError);
                break;
            default:
                state.setResult(TransactionResult.ConnectionError);
                break;
        }
        // The result is stored before the dismiss and notify, so notified listeners read the final
        // value.
        PaymentResultHandler.dismissDialog();
        state.notifyResult();
    }

    @Override
    public final void onRedirectSuccess(final String url) {
        PaymentState state = PaymentState.getInstance();
        // The redirect's result parameter is not interpreted here; it is sent back to the server,
        // whose reply decides the outcome.
        String response = Uri.parse(url).getQueryParameter("result");
        PxPayClient.processResponse(
                state.getTransactionDetails().getUsername(),
                state.getTransactionDetails().getPassword(),
                response,
                PaymentWebPage.pageUrl,
                new ProcessResponseForwarder(this));
    }

    @Override
    public final void onRedirectFailure(final String url) {
        // The failure redirect takes the same path as the success one, so the final result comes
        // from the server's reply, not from which URL was hit.
        PaymentState state = PaymentState.getInstance();
        String response = Uri.parse(url).getQueryParameter("result");
        PxPayClient.processResponse(
                state.getTransactionDetails().getUsername(),
                state.getTransactionDetails().getPassword(),
                response,
                PaymentWebPage.pageUrl,
                new ProcessResponseForwarder(this));
    }
}
