package com.talbenex.paymentmodule;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * The inputs of one payment: gateway credentials, amount and references. Optional text fields
 * default to an empty string.
 */
public final class TransactionDetails {

    private String username;
    private String password;
    private BigDecimal amount;
    private Currency currency;

    /**
     * Optional fields start empty rather than null. They become null only if a setter is given
     * null.
     */
    private String billingId = "";
    private String dpsBillingId = "";
    private String cardNumber2 = "";
    private String txnId = "";
    private String merchantRef = "";
    private boolean enableAddBillCard = false;

    /**
     * Longest card number the card form accepts.
     */
    private int maxCardLength = 19;

    /**
     * Constructor.
     *
     * @param username PxPay user id or PxPost username.
     * @param password PxPay key or PxPost password.
     * @param amount   amount of the transaction.
     * @param currency currency of the amount.
     */
    public TransactionDetails(final String username, final String password, final BigDecimal amount, final Currency currency) {
        // Values are stored as given, with no checks.
        this.username = username;
        this.password = password;
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * Set TxnId, the unique id of the transaction; it is needed to check a transaction's status.
     */
    public final void setTxnId(final String txnId) {
        this.txnId = txnId;
    }

    /**
     * Set MerchantReference.
     */
    public final void setMerchantRef(final String merchantRef) {
        this.merchantRef = merchantRef;
    }

    /**
     * Set EnableAddBillCard: when true the card is stored and the result carries its DpsBillingId.
     */
    public final void setEnableAddBillCard(final boolean enableAddBillCard) {
        this.enableAddBillCard = enableAddBillCard;
    }

    /**
     * The getters are package-private. The app sets these values, and only the SDK reads them.
     */
    final String getUsername() { return username; }
    final String getPassword() { return password; }
    final BigDecimal getAmount() { return amount; }
    final Currency getCurrency() { return currency; }
    final String getBillingId() { return billingId; }
    final String getDpsBillingId() { return dpsBillingId; }
    final String getCardNumber2() { return cardNumber2; }
    final String getTxnId() { return txnId; }
    final String getMerchantRef() { return merchantRef; }
    final boolean isEnableAddBillCard() { return enableAddBillCard; }
    final int getMaxCardLength() { return maxCardLength; }
}
