package com.talbenex.paymentmodule;

import android.view.View;
import android.webkit.WebView;

/**
 * Back on the terms page: stops the terms web view and returns to the card form.
 */
final class TermsBackClickListener implements View.OnClickListener {

    private CardDetailsPage page;
    private WebView web;

    TermsBackClickListener(CardDetailsPage page, WebView web) {
        this.page = page;
        this.web = web;
    }

    @Override
    public void onClick(View v) {
        // The step goes back to CARD_DETAILS before refresh, so the page refreshes in the
        // card-form step.
        web.stopLoading();
        PaymentState.getInstance().setStatus(SessionState.CARD_DETAILS);
        page.refresh();
    }
}
