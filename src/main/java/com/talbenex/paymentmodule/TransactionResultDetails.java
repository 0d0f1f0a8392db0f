package com.talbenex.paymentmodule;

/**
 * Mutable holder for one transaction outcome; every field except result stays null until its
 * setter is called, so callers must expect null from any getter.
 */
public final class TransactionResultDetails {

    /**
     * CardHolderName.
     */
    private String cardHolderName;
    /**
     * Card name.
     */
    private String cardName;
    /**
     * Masked card number.
     */
    private String cardNumber;
    /**
     * CardNumber2.
     */
    private String cardNumber2;
    /**
     * Description of the transaction result.
     */
    private String helpText;
    /**
     * DPS billing Id.
     */
    private String dpsBillingId;
    /**
     * Error message for declined or failed transaction.
     */
    private String errorMessage;
    /**
     * Transaction result.
     */
    private TransactionResult result;
    /**
     * Response code.
     */
    private String reCo;
    /**
     * Transaction status response text.
     */
    private String responseText;
    /**
     * Transaction id.
     */
    private String txnId;
    /**
     * Transaction reference number.
     */
    private String txnRef;

    /**
     * Constructor.
     *
     * @param result: Transaction result.
     */
    public TransactionResultDetails(final TransactionResult result) {
        // Only the result is set here; the card and reference fields are filled afterwards through
        // the setters.
        this.result = result;
    }

    /**
     * Package-private no-argument constructor leaves result null until setResult is called.
     */
    TransactionResultDetails() {

    }

    /**
     * Get CardHolderName.
     *
     * @return a string value of CardHolderName.
     */
    public final String getCardHolderName() {
        return cardHolderName;
    }

    /**
     * Get CardNumber2.
     *
     * @return a string value of CardNumber2.
     */
    public final String getCardNumber2() {
        return cardNumber2;
    }

    /**
     * Get CardType.
     *
     * @return a string value of CardType.
     */
    public final String getCardType() {
        // Returns the field written by setCardType, so getCardType and setCardType share one value
        // despite the field name.
        return cardName;
    }

    /**
     * Get DpsBillingId.
     *
     * @return a string value of DpsBillingId.
     */
    public final String getDpsBillingId() {
        return dpsBillingId;
    }
    /**
     * Get DpsTxnRef.
     *
     * @return a string value of DpsTxnRef.
     */
    public final String getDpsTxnRef() {
        // Backed by the txnRef field; getDpsTxnRef and setDpsTxnRef are its only accessors.
        return txnRef;
    }

    /**
     * Get ErrorMessage.
     *
     * @return a string value of ErrorMessage.
     */
    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Get HelpText.
     *
     * @return a string value of HelpText.
     */
    public final String getHelpText() {
        return helpText;
    }

    /**
     * Get MaskedCardNumber.
     *
     * @return a string value of MaskedCardNumber.
     */
    public final String getMaskedCardNumber() {
        // Returns whatever string was stored by setMaskedCardNumber; no masking is applied here.
        return cardNumber;
    }

    /**
     * Get ReCo.
     *
     * @return a string value of ReCo.
     */
    public final String getReCo() {
        return reCo;
    }

    /**
     * Get ResponseText.
     *
     * @return a string value of ResponseText.
     */
    public final String getResponseText() {
        return responseText;
    }

    /**
     * Get the transaction result.
     *
     * @return a TransactionResult.
     */
    public final TransactionResult getResult() {
        return result;
    }

    /**
     * Get TxnId.
     *
     * @return a string value of TxnId.
     */
    public final String getTxnId() {
        return txnId;
    }

    /**
     * Set CardHolderName.
     *
     * @param value the string value of CardHolderName.
     */
    public final void setCardHolderName(final String value) {
        this.cardHolderName = value;
    }

    /**
     * Set CardNumber2.
     *
     * @param value the string value of CardNumber2.
     */
    public final void setCardNumber2(final String value) {
        this.cardNumber2 = value;
    }

    /**
     * Set CardName.
     *
     * @param value the string value of CardName.
     */
    public final void setCardType(final String value) {
        this.cardName = value;
    }

    /**
     * Set DpsBillingId.
     *
     * @param value the string value of DpsBillingId.
     */
    public final void setDpsBillingId(final String value) {
        this.dpsBillingId = value;
    }

    /**
     * Set DpsTxnRef.
     *
     * @param value the string value of DpsTxnRef.
     */
    public final void setDpsTxnRef(final String value) {
        this.txnRef = value;
    }

    /**
     * Set ErrorMessage.
     *
     * @param value the string value of ErrorMessage.
     */
    public final void setErrorMessage(final String value) {
        this.errorMessage = value;
    }

    /**
     * Set HelpText.
     *
     * @param value the string value of HelpText.
     */
    public final void setHelpText(final String value) {
        this.helpText = value;
    }

    /**
     * Set CardNumber.
     *
     * @param value the string value of CardNumber.
     */
    public final void setMaskedCardNumber(final String value) {
        this.cardNumber = value;
    }

    /**
     * Set ResponseCode.
     *
     * @param value the string value of ResponseCode.
     */
    public final void setReCo(final String value) {
        this.reCo = value;
    }

    /**
     * Set ResponseText.
     *
     * @param value the string value of ResponseText.
     */
    public final void setResponseText(final String value) {
        this.responseText = value;
    }

    /**
     * Set TransactionResult.
     *
     * @param value the TransactionResult.
     */
    public final void setResult(final TransactionResult value) {
        this.result = value;
    }

    /**
     * Set TxnId.
     *
     * @param value the string value of TxnId.
     */
    public final void setTxnId(final String value) {
        this.txnId = value;
    }
}
