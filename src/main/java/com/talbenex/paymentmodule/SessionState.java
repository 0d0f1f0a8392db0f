package com.talbenex.paymentmodule;

/**
 * Steps of a payment session, kept in PaymentState. The card form (CardDetailsPage) and the hosted
 * page (PaymentWebPage) name the same steps differently, so each step has the names of both.
 */
final class SessionState {

    /**
     * A new session: the card form is about to be shown, or the payment request is to be generated.
     */
    static final int INITIAL = 0;
    /**
     * Aliases share one value, so a switch can use only one name of each pair. A second case with
     * the same value does not compile.
     */
    static final int GENERATE_REQUEST = INITIAL;

    /**
     * The card is being entered: the card form, or the hosted payment page.
     */
    static final int CARD_DETAILS = 1;
    static final int LOAD_PAYMENT_PAGE = CARD_DETAILS;

    /**
     * The transaction is with the payment server.
     */
    static final int PROCESSING = 2;

    /**
     * The result page is shown.
     */
    static final int RESULTS = 3;
    static final int SHOW_RESULT = RESULTS;
    static final int ShowingResult = RESULTS;

    /**
     * The dialog has been closed.
     */
    static final int FINISHED = 4;
    static final int Closed = FINISHED;
}
