/*
 * Cancels the payment from the card details page: hides the keyboard, dismisses the dialog, then
 * reports a CancelledByUser result to the result handler in PaymentState, if one is set.
 */
package com.talbenex.paymentmodule;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    private CardDetailsPage page;

    BackClickListener(CardDetailsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        // hide keyboard first:
        page.hideKeyboard(page.page.getBackButton());

        // close dialog:
        page.page.dismiss();

        // invoke callback:
        TransactionResultHandler dr = PaymentState.getInstance().getResultHandler();
        if (dr != null) {
            dr.onResultReceived(new TransactionResultDetails(TransactionResult.CancelledByUser));
        }
    }
}
