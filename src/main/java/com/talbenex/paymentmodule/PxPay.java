package com.talbenex.paymentmodule;

import android.app.Activity;

/**
 * Entry point of the SDK: opens the payment dialog for one transaction and reports its result.
 */
public final class PxPay {

    /**
     * Receives the raw reply of a post to the payment server, or the failure that stopped it.
     */
    interface GenerateRequestResultListener {
        void onResult(TransactionResult result, String data);
    }

    /**
     * Receives the parsed reply to ProcessResponse.
     */
    interface ProcessResponseResultListener {
        void onResult(TransactionResult result, PaymentResponse response);
    }

    /**
     * Opens the payment dialog. Must be called on the UI thread.
     *
     * @param activity           activity that owns the dialog.
     * @param interfaceType      the card form (Native) or the hosted payment page (Web).
     * @param txnType            the transaction type sent to the payment server.
     * @param details            amount, credentials and references of the transaction.
     * @param resultPageSettings fields of the result page, or null to show no result page.
     * @param handler            receives the result, possibly on a background thread.
     */
    public static void showPaymentDialog(final Activity activity, final TransactionInterface interfaceType,
                                         final TransactionType txnType, final TransactionDetails details,
                                         final TransactionResultPageSettings resultPageSettings,
                                         final TransactionResultHandler handler) {
        PaymentState state = PaymentState.getInstance();
        // PaymentState is one shared instance, so reset clears the last session before this
        // transaction's settings go in.
        state.reset();
        state.setInterfaceType(interfaceType);
        // Stored as the toString text of txnType. A null txnType throws here.
        state.setTxnType(txnType.toString());
        state.setTransactionDetails(details);
        state.setResultPageSettings(resultPageSettings);
        state.setResultHandler(handler);

        // The dialog reads the state set above, so it opens last.
        PaymentDialog.show(activity);
    }
}
