/*
 * Gson reads the check_balance response into four string fields, so the balance arrives as text,
 * not as a number.
 */
package com.cyvelia.brunei.core.rest.model;

import com.google.gson.annotations.SerializedName;

public class BalanceRest {
    @SerializedName("driver_current_balance")
    public String driverCurrentBalance;

    @SerializedName("title")
    public String title;
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
}
