package com.talbenex.paymentmodule;

/**
 * Told when the hosted payment page starts and finishes loading.
 */
interface WebPageProgressListener {

    /**
     * Comes before onPageFinished for the same page load.
     */
    void onPageStarted();

    void onPageFinished();
}
