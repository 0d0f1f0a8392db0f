/*
 * Formats one Transaction for a payment-history row: the date comes from the ride's estimated
 * departure time, the distance is shown in km, and the cost gets a sign and a green or red
 * background. isCostPositive decides both the sign and the background.
 */
package com.cyvelia.brunei.rider.view.model;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.Transaction;
import com.cyvelia.brunei.core.helper.DateHelper;
import com.cyvelia.brunei.rider.R;

public class TransactionViewModel {

    public static final String TAG = TransactionViewModel.class.getSimpleName();

    /**
     * Compared against transaction.transactionType by exact, case-sensitive match.
     */
    public static final String PAID = "paid";
    public static final String REFUNDED = "refunded";

    public Transaction transaction;

    public TransactionViewModel() {
    }

    public TransactionViewModel(Transaction transaction) {
        this.transaction = transaction;
    }

    public String getDate(){
        return DateHelper.dateTimeToDDMMMMYYYY(transaction.ride.estimatedDepartureTime);
    }

    public String getDepartureTime(){
        return "8:00am";
    }

    /**
     * Only positive transactions get a "+" prefix, so a refund of 12.5 reads "+12.5" and a "paid"
     * one of 12.5 reads "12.5".
     */
    public String getCost() {
        return getCostSign() + transaction.cost;
    }

    public int getCostBackground() {
        return isCostPositive() ? R.drawable.bg_transaction_green : R.drawable.bg_transaction_red;
    }

    public Ride getRide() {
        return transaction.ride;
    }

    public String getDistance(){
        return transaction.ride.distance + " km";
    }

    /**
     * Only "paid" counts as negative; "refunded" and any unknown type count as positive. A null
     * transactionType throws NullPointerException from the String switch.
     */
    public boolean isCostPositive() {
        boolean isPositive;
        switch (transaction.transactionType){
            case PAID:
                isPositive = false;
                break;
            case REFUNDED:
                isPositive = true;
                break;
            default:
                isPositive = true;
        }
        return isPositive;
    }

    public String getCostSign() {
        return isCostPositive() ? "+" : "";
    }
}
