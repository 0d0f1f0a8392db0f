package com.talbenex.paymentmodule;

/**
 * The page the payment dialog uses to collect the card.
 */
public enum TransactionInterface {
    /**
     * Card form of the SDK, posted with PxPost.
     */
    Native,
    /**
     * Hosted PxPay payment page in a web view.
     */
    Web
}
