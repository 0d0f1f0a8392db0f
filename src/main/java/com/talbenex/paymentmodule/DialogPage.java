package com.talbenex.paymentmodule;

/**
 * A page shown inside the payment dialog. The dialog calls initialize and refresh when the page
 * starts, onShow once the dialog is on screen, refresh again when the session moves on, and
 * release when the dialog closes.
 */
abstract class DialogPage {

    /**
     * The owning dialog, under both names the pages use.
     */
    final PaymentDialog page;
    final PaymentDialog paymentDialog;

    DialogPage(PaymentDialog dialog) {
        this.page = dialog;
        this.paymentDialog = dialog;
    }

    /**
     * The hooks do nothing by default, so a page overrides only the ones it needs.
     */
    void initialize() {
    }

    void refresh() {
    }

    void onShow() {
    }

    void release() {
    }

    void openTerms() {
    }

    void openPrivacy() {
    }

    /**
     * Called through ShowResultRunnable once the reply to ProcessResponse is in.
     */
    abstract void showResultPage();
}
