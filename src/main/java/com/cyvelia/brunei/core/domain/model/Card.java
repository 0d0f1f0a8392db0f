package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * A saved credit card. The id is text because it goes into the card URL paths; the expiry month
 * and year are two-digit texts, e.g. "08" and "21".
 */
public class Card {

    @SuppressWarnings("unused")
    public static final String TAG = "Card";

    @SerializedName("id")
    public String id;

    @SerializedName("brand")
    public String brand;

    @SerializedName("last4")
    public String last4;

    @SerializedName("exp_month")
    public String expMonth;

    @SerializedName("exp_year")
    public String expYear;

    /**
     * A missing key reads as false, so the card then counts as not default.
     */
    @SerializedName("is_default")
    public boolean isDefault;
}
