/*
 * Routes a transaction's final result. It stores the result in PaymentState. For Succeeded or
 * Failed, when result page settings exist, it sets the RESULTS status and refreshes the dialog so
 * the results page appears. Any other result, or missing settings, dismisses the dialog and calls
 * notifyResult at once.
 */
package com.talbenex.paymentmodule;

import android.app.Dialog;

final class TransactionResultRouter implements OnInternalTransactionResultListener {

    static OnInternalTransactionResultListener getInstance() {
        return INSTANCE;
    }

    private static void dismissDialog() {
        Dialog engineDialog = PaymentDialog.getCurrentDialog();
        // FINISHED is set only when a current dialog exists and is dismissed.
        if (engineDialog != null) {
            engineDialog.dismiss();
            PaymentState.getInstance().setStatus(SessionState.FINISHED);
        }
    }

    @Override
    public void Accepted(TransactionResult result) {

        PaymentState state = PaymentState.getInstance();
        state.setResult(result);

        TransactionResultPageSettings ts = state.getResultPageSettings();
        if (ts == null) {
            dismissDialog();
            state.notifyResult();
            return;
        }
        // show results page with results
        if (result == TransactionResult.Succeeded ||
                result == TransactionResult.Failed) {
            state.setStatus(SessionState.RESULTS);

            PaymentDialog d = PaymentDialog.getInstance();
            if (d != null) {
                d.refreshPage();
            }

            return;
        }

        // other results close the dialog and are reported directly:
        dismissDialog();
        state.notifyResult();
    }

    private static OnInternalTransactionResultListener INSTANCE = new TransactionResultRouter();

}
