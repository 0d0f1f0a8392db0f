package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * One payment of the rider: the ride it belongs to, the amount as text and whether it was "paid"
 * or "refunded".
 */
public class Transaction extends BaseModel {

    @SuppressWarnings("unused")
    public static final String TAG = "Transaction";

    @SerializedName("ride")
    public Ride ride;

    /**
     * Kept as the server's text; parse it before doing any arithmetic.
     */
    @SerializedName("cost")
    public String cost;

    @SerializedName("transaction_type")
    public String transactionType;
}
