package com.talbenex.paymentmodule;

/**
 * TxnType field for the AuthoriseTransaction: Auth, Purchase.
 */
public enum TransactionType {
    /**
     * Purchase transaction.
     */
    Purchase,
    /**
     * Auth transaction.
     */
    Auth
}
