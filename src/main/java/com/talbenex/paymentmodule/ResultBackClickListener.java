package com.talbenex.paymentmodule;

import android.view.View;

/**
 * Back on the card form's result page: closes the dialog and hands the result to the app.
 */
final class ResultBackClickListener implements View.OnClickListener {

    private CardDetailsPage page;

    ResultBackClickListener(CardDetailsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // page.page is the owning dialog. It closes before the result handler runs.
        page.page.dismiss();
        PaymentState.getInstance().notifyResult();
    }
}
