package com.talbenex.paymentmodule;

import android.view.View;

/**
 * Back on the hosted page's result page: closes the dialog and hands the result to the app.
 */
final class ResultBackButtonListener implements View.OnClickListener {

    private PaymentWebPage page;

    ResultBackButtonListener(PaymentWebPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Closes the dialog first, which releases the page, and only then hands the result to the
        // app.
        page.paymentDialog.dismiss();
        PaymentState.getInstance().notifyResult();
    }
}
