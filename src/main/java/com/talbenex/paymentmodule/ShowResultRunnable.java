package com.talbenex.paymentmodule;

/**
 * Shows the result page of the current dialog page; posted to the UI thread once the reply to
 * ProcessResponse is in.
 */
final class ShowResultRunnable implements Runnable {

    private PaymentDialog dialog;

    ShowResultRunnable(PaymentResultHandler handler, PaymentDialog dialog) {
        // The handler is not kept. The result page comes from whichever page is current when this
        // runs.
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.currentPage.showResultPage();
    }
}
