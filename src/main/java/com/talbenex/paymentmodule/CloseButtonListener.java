/*
 * Button click handler that ends the payment session by calling paymentAborted on the dialog it
 * was constructed with.
 */
package com.talbenex.paymentmodule;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {

    private PaymentDialog dialog;

    CloseButtonListener(PaymentDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        dialog.paymentAborted();
    }
}
