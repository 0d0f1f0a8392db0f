/*
 * Holds one balance entry tied to a ride: the ride's date, the balance after it, and the refund
 * and fare amounts, all boxed so each can be null.
 */
package com.cyvelia.brunei.core.domain.model;

import java.util.Date;

public class Balance extends BaseModel {
    @SuppressWarnings("unused")
    public static final String TAG = "Balance";

    public Date rideDate;
    public Float currentBalance;

    public Float rideRefund;
    public Float rideFare;

    public Balance() {

    }

    /**
     * Only assigns the four fields; the inherited id stays null.
     */
    public Balance(Float currentBalance, Date rideDate, Float rideRefund, Float rideFare) {
        this.currentBalance = currentBalance;
        this.rideDate = rideDate;
        this.rideRefund = rideRefund;
        this.rideFare = rideFare;
    }
}
