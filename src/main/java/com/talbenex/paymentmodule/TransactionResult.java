package com.talbenex.paymentmodule;

/**
 * Outcome of a payment session, as handed to the TransactionResultHandler.
 */
public enum TransactionResult {
    /**
     * The transaction was approved.
     */
    Succeeded,
    /**
     * The transaction was declined.
     */
    Failed,
    /**
     * The user closed the dialog before a result was known.
     */
    CancelledByUser,
    /**
     * The connection to the payment server could not be set up.
     */
    CannotEstablishConnection,
    /**
     * The payment server refused to generate the payment request.
     */
    CannotGenerateRequest,
    /**
     * The reply of the payment server could not be read.
     */
    CannotParseTheResponse,
    /**
     * The outcome is unknown; the status of the transaction must be checked later.
     */
    CheckStatus,
    /**
     * The connection failed.
     */
    ConnectionError,
    /**
     * The payment server did not answer in time.
     */
    TimeoutError
}
