package com.talbenex.paymentmodule;

/**
 * Flags controlling which fields a result page omits; all default to false, so a fresh instance
 * hides nothing.
 */
public final class TransactionResultPageSettings {

    private boolean hideAmount;
    private boolean hideAuthCode;
    private boolean hideCardHolderName;
    private boolean hideCardNumber;
    private boolean hideCardType;
    private boolean hideCurrency;
    private boolean hideHelpText;
    private boolean hideMerchantRef;
    private boolean hideTxnRef;
    private boolean hideTxnType;
    /**
     * Separate from the per-field flags: applies to any field whose value is empty.
     */
    private boolean omitEmptyFields;

    public final boolean isHideAmount() {
        return hideAmount;
    }

    public final boolean isHideAuthCode() {
        return hideAuthCode;
    }

    public final boolean isHideCardHolderName() {
        return hideCardHolderName;
    }

    public final boolean isHideCardNumber() {
        return hideCardNumber;
    }

    public final boolean isHideCardType() {
        return hideCardType;
    }

    public final boolean isHideCurrency() {
        return hideCurrency;
    }

    public final boolean isHideHelpText() {
        return hideHelpText;
    }

    public final boolean isHideMerchantRef() {
        return hideMerchantRef;
    }

    public final boolean isHideTxnRef() {
        return hideTxnRef;
    }

    public final boolean isHideTxnType() {
        return hideTxnType;
    }

    public final boolean isOmitEmptyFields() {
        return omitEmptyFields;
    }

    /**
     * Set HideAmount
     *
     * @param hide the value indicating whether to hide Amount
     */
    public final void setHideAmount(final boolean hide) {
        this.hideAmount = hide;
    }

    /**
     * Set HideAuthCode
     * @param hide the value indicating whether to hide AuthCode.
     */
    public final void setHideAuthCode(final boolean hide) {
        this.hideAuthCode = hide;
    }

    /**
     * The parameter is stored directly, so true hides the cardholder name.
     */
    public final void setHideCardHolderName(final boolean noCardholder) {
        this.hideCardHolderName = noCardholder;
    }

    /**
     * Set HideCardNumber
     * @param hide the value indicating whether to hide CardNumber.
     */
    public final void setHideCardNumber(final boolean hide) {
        this.hideCardNumber = hide;
    }

    /**
     * Set HideCardType
     * @param hide the value indicating whether to hide CardType.
     */
    public final void setHideCardType(final boolean hide) {
        this.hideCardType = hide;
    }

    /**
     * Set HideCurrency
     * @param hide the value indicating whether to hide Currency.
     */
    public final void setHideCurrency(final boolean hide) {
        this.hideCurrency = hide;
    }

    /**
     * Set HideHelpText
     * @param hide the value indicating whether to hide HelpText.
     */
    public final void setHideHelpText(final boolean hide) {
        this.hideHelpText = hide;
    }

    /**
     * Set HideMerchantRef
     * @param hide the value indicating whether to hide MerchantRef.
     */
    public final void setHideMerchantRef(final boolean hide) {
        this.hideMerchantRef = hide;
    }

    /**
     * Set HideTxnRef
     * @param hide the value indicating whether to hide TxnRef.
     */
    public final void setHideTxnRef(final boolean hide) {
        this.hideTxnRef = hide;
    }

    /**
     * Set HideTxnType
     * @param hide the value indicating whether to hide TxnType.
     */
    public final void setHideTxnType(final boolean hide) {
        this.hideTxnType = hide;
    }

    /**
     * Set OmitEmptyFields
     * @param omit the value indicating whether to omit empty fields.
     */
    public final void setOmitEmptyFields(final boolean omit) {
        this.omitEmptyFields = omit;
    }
}
