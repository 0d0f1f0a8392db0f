/*
 * Button click handler that moves the dialog on to payment by calling proceedToPayment on the
 * dialog it was given.
 */
package com.talbenex.paymentmodule;

import android.view.View;

final class SubmitButtonListener implements View.OnClickListener {

    private PaymentDialog dialog;

    SubmitButtonListener(PaymentDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

         dialog.proceedToPayment();
    }
}
