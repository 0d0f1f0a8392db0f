/*
 * Shared session store for one payment. It holds the transaction inputs, the flow's status, the
 * fields gathered from the gateway and the handler for the final outcome. notifyResult builds a
 * TransactionResultDetails from resultFields and delivers it at once or, if no handler is set yet,
 * keeps it pending until setResultHandler supplies one; delivery then resets the session. It also
 * relays status changes to an optional listener and owns one PaymentWebViewClient whose callback
 * is the PaymentResultHandler instance.
 */
package com.talbenex.paymentmodule;

import java.util.HashMap;
import java.util.Map;

final class PaymentState implements StatusChangeListener {
    private TransactionDetails        transactionDetails = null;
    private TransactionResultPageSettings resultPageSettings = null;
    private TransactionResultHandler resultHandler = null;
    private TransactionResult         result = TransactionResult.Failed;

    private static PaymentState _state = new PaymentState();

    private int                       status = SessionState.INITIAL;

    private String                    txnType = "";
    /**
     * Keys are path-like names such as "Transaction/CardNumber" or plain ones such as "ReCo"; the
     * map is cleared by reset and before each new payment request.
     */
    private Map                      resultFields = new HashMap();

    /**
     * Set when notifyResult runs before any handler is registered, so the outcome is not lost.
     */
    private boolean pendingResult = false;

    private StatusChangeListener statusListener = null;

    private Integer statusStringId = null;
    private Integer additionalParam = null;

    private TransactionInterface interfaceType = TransactionInterface.Native;
    private String paymentUrl = "";
    private boolean testMode = false;

    private CharSequence title = null;

    /**
     * Created once with the instance and not replaced by reset, so its callback carries over to
     * later sessions.
     */
    private PaymentWebViewClient webClient  = new PaymentWebViewClient();

    PaymentState() {
        webClient.setCallback(PaymentResultHandler.getInstance());
    }

    static PaymentState getInstance() { return _state; }
    /**
     * Copies each known key from resultFields into a TransactionResultDetails; for example
     * "TxnRef" becomes the txnId and "_ExceptionText" the error message. It then calls
     * resultHandler, which must be non-null, and resets the session, which also drops the handler
     * and clears the fields.
     */
    private void sendResultToHandler() {

        TransactionResultDetails details = new TransactionResultDetails();

        details.setResult(result);

        details.setDpsBillingId(PxPayClient.lookupValue(resultFields, "Transaction/DpsBillingId"));
        details.setHelpText(PxPayClient.lookupValue(resultFields, "HelpText"));
        details.setResponseText(PxPayClient.lookupValue(resultFields, "ResponseText"));

        details.setTxnId(PxPayClient.lookupValue(resultFields, "TxnRef"));
        details.setCardNumber2(PxPayClient.lookupValue(resultFields, "Transaction/CardNumber2"));
        details.setDpsTxnRef(PxPayClient.lookupValue(resultFields, "Transaction/DpsTxnRef"));
        details.setMaskedCardNumber(PxPayClient.lookupValue(resultFields, "Transaction/CardNumber"));
        details.setCardType(PxPayClient.lookupValue(resultFields, "Transaction/CardName"));
        details.setCardHolderName(PxPayClient.lookupValue(resultFields, "Transaction/CardHolderName"));
        details.setErrorMessage(PxPayClient.lookupValue(resultFields, "_ExceptionText"));

        details.setReCo(PxPayClient.lookupValue(resultFields, "ReCo"));

        resultHandler.onResultReceived(details);

        reset();
    }

    final void setStatus(int newStatus) {

        status = newStatus;

    }

    final void setStatusListener(StatusChangeListener listener) {
        statusListener = listener;
    }

    final void setTransactionDetails(TransactionDetails details) {
        transactionDetails = details;
    }
    final void setInterfaceType(TransactionInterface interfaceType) {
        this.interfaceType = interfaceType;
    }

    final void setResult(TransactionResult result) { this.result = result; }

    final void setResultHandler(TransactionResultHandler handler) {
        resultHandler = handler;
        // A result that arrived earlier is delivered as soon as a handler is set; the reset inside
        // delivery has already cleared pendingResult and the handler.
        if (resultHandler != null && pendingResult) {
            sendResultToHandler();
            pendingResult = false;
        }
    }

    final void setResultPageSettings(TransactionResultPageSettings settings) { resultPageSettings = settings; }

    final void setTitle(CharSequence title) { this.title = title; }

    final void setTxnType(String txnType) { this.txnType = txnType; }

    final void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Returns the session to its starting values; txnType, testMode, title and webClient are left
     * alone and carry over to the next session unless set again.
     */
    final void reset() {
        transactionDetails = null;
        resultPageSettings = null;
        resultHandler = null;
        result = TransactionResult.Failed;
        status = SessionState.INITIAL;
        statusStringId = null;
        additionalParam = null;
        statusListener = null;
        resultFields.clear();
        pendingResult = false;
        interfaceType = TransactionInterface.Native;
        paymentUrl = "";
    }

    final void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    final boolean isTestMode() {
        return testMode;
    }

    /**
     * With no handler the result is only marked pending, and resultFields are kept until
     * setResultHandler delivers them.
     */
    final void notifyResult() {

        if (resultHandler == null) {
            pendingResult = true;
        }
        else {
            sendResultToHandler();
        }
    }

    final PaymentWebViewClient getWebClient() { return webClient;}

    final TransactionDetails getTransactionDetails() { return transactionDetails; }
    final TransactionResultPageSettings getResultPageSettings() { return  resultPageSettings; }
    final TransactionResultHandler getResultHandler() { return resultHandler; }
    final int getStatus() { return status; }
    final String getTxnType() { return txnType; }

    final Map getResultFields() { return resultFields; }
    final Integer getStatusStringId() { return statusStringId; }
    final Integer getAdditionalParam() { return additionalParam; }
    final TransactionInterface getInterfaceType() { return interfaceType; }

    final String getPaymentUrl() { return paymentUrl; }

    /**
     * Stores the latest message id and extra value before forwarding them, so a rebuilt page can
     * show them again through getStatusStringId and getAdditionalParam.
     */
    @Override
    public final void onStatusChanged(Integer srcId, Integer additional) {

        statusStringId = srcId;
        additionalParam = additional;

        if (statusListener != null) {
            statusListener.onStatusChanged(statusStringId, additionalParam);
        }
    }

    final CharSequence getTitle() { return title; }

}
