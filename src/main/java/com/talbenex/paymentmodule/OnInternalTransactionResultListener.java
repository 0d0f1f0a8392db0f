package com.talbenex.paymentmodule;

/**
 * Receives the result of a PxPost transaction, on the thread that posted it.
 */
interface OnInternalTransactionResultListener {

    void Accepted(TransactionResult result);
}
