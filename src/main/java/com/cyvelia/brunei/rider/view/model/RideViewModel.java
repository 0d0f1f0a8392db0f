/*
 * Collects the choices made while booking a ride (pickup and destination, type, cost quote, date,
 * payment method, coupon, note) and turns them into display strings and icons. Setters fill the
 * state in step by step, and getType supplies a default type that the price, label and
 * arrival-time getters all switch on. Most text comes from the Context injected at construction,
 * while the two price methods take a Context argument instead. destroy clears only part of the
 * state.
 */
package com.cyvelia.brunei.rider.view.model;

import android.content.Context;
import android.text.TextUtils;

import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.core.helper.StrollDateHelper;
import com.cyvelia.brunei.rider.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

import javax.inject.Inject;

public class RideViewModel {

    public static final String TAG = RideViewModel.class.getSimpleName();
    private String type;
    private Address location;
    private Address destination;
    private LatLng pickUpLatLng;
    private String driverId;
    private String couponCode;

    /**
     * When set, getDisplayPrice shows the free text whatever the cost holds.
     */
    private Long rideOfferId;
    /**
     * Quote read by the price and arrival getters; it is stored through setPrice.
     */
    private Cost cost;
    private Date date;
    private Context mContext;
    private String paymentMethod;
    private String note;
    private String estimatedDriverArrivalTime;

    @Inject
    public RideViewModel(Context mContext) {
        this.mContext = mContext;
    }

    public Address getLocation() {
        return location;
    }

    public void setLocation(Address location) {
        this.location = location;
    }

    /**
     * Takes longitude before latitude and passes them to Address in that order, so swapped
     * arguments give a wrong point without any error.
     */
    public void setLocation(double longitude, double latitude, String formattedAddress) {
        this.location = new Address(longitude, latitude, formattedAddress);
    }

    public Address getDestination() {
        return destination;
    }

    public void setDestination(Address destination) {
        this.destination = destination;
    }

    public void setDestination(double longutide, double latitude, String formattedAddress) {
        this.destination = new Address(longutide, latitude, formattedAddress);
    }

    public Cost getCost() {
        return cost;
    }

    /**
     * Stores the whole Cost quote, the same object getCost returns; the price text is picked from
     * it later by type.
     */
    public void setPrice(Cost cost) {
        this.cost = cost;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Long getRideOfferId() {
        return rideOfferId;
    }

    public void setRideOfferId(Long rideOfferId) {
        this.rideOfferId = rideOfferId;
    }

    public void setPickUpLatLng(LatLng latLng) {
        pickUpLatLng = latLng;
    }

    public LatLng getPickUpLatLng() {
        return pickUpLatLng;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDriverId() {
        return driverId;
    }

    /**
     * Checks in order: an offer id wins and shows the free text, then a missing quote shows the "$
     * - " placeholder, then the type picks the price. For example, type "dart_car" with a quote
     * returns cost.prices.dartCar.price, while an unrecognised type such as "other" returns the
     * top-level cost.price.
     */
    public String getDisplayPrice(Context context) {

        String price;

        if (getRideOfferId() != null) {
            price = context.getString(R.string.free);
        } else if (cost == null) {
            price = "$ - ";
        } else {
            // getType returns "dart_taxi" when no type is set, so the switch always gets a
            // non-null value.
            switch (getType()){
                case "dart_taxi":
                    price = cost.prices.dartTaxi.price;
                    break;
                case "dart_car":
                    price = cost.prices.dartCar.price;
                    break;
                default:
                    price = cost.price;
                    break;
            }
        }

        return price;
    }

    /**
     * Only "dart_car" gets the fixed-price label; "dart_taxi" and any other type share the
     * estimate label.
     */
    public String getDisplayPriceLabel(Context context) {
        String strLabel;

        switch (getType()){
            case "dart_taxi":
                strLabel = context.getString(R.string.price_estimate);
                break;
            case "dart_car":
                strLabel = context.getString(R.string.fixed_price);
                break;
            default:
                strLabel = context.getString(R.string.price_estimate);
                break;
        }

        return strLabel;
    }

    /**
     * Returns null when no date is set, so callers must handle null rather than a formatted
     * string.
     */
    public String getDisplayDate() {
        String date = null;
        if (this.date != null) {
            date = StrollDateHelper.dateTimeToShortString(mContext, this.date);
        }
        return date;
    }

    /**
     * Three cases: no method yet gives the generic payment prompt, exactly "cash" (case-sensitive)
     * gives the cash text, and any other value counts as a card. getDisplayPaymentMethodIcon
     * follows the same three cases, so text and icon stay in step.
     */
    public String getDisplayPaymentMethod() {
        String strPayment;

        if (paymentMethod == null) {
            strPayment = mContext.getString(R.string.payment);
        } else if (paymentMethod.equals("cash")) {
            strPayment = mContext.getString(R.string.cash);
        } else {
            strPayment = mContext.getString(R.string.card);
        }
        return strPayment;
    }

    public int getDisplayPaymentMethodIcon() {
        int idIcon;
        if (paymentMethod == null) {
            idIcon = R.drawable.ic_payment;
        } else if (paymentMethod.equals("cash")) {
            idIcon = R.drawable.ic_cash;
        } else {
            idIcon = R.drawable.ic_card;
        }
        return idIcon;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Clears location, destination, cost, date, offer id and payment method; type, pickup LatLng,
     * driver id, note and coupon code keep their values.
     */
    public void destroy() {
        location = null;
        destination = null;
        cost = null;
        date = null;
        rideOfferId = null;
        paymentMethod = null;
    }

    /**
     * A null or empty type is replaced by "dart_taxi" and written back to the field, so later
     * calls return it too even without setType.
     */
    public String getType() {
        if (TextUtils.isEmpty(type)) {
            type = "dart_taxi";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrorMessageNoLocation() {
        return mContext.getString(R.string.please_select_your_location);
    }

    public String getErrorMessageNoDestination() {
        return mContext.getString(R.string.please_select_your_destination);
    }

    public String getErrorMessageNoPaymentMethod() {
        return mContext.getString(R.string.error_no_payment_method);
    }

    /**
     * Picks the arrival time from the quote entry matching the type and returns it as whole
     * minutes from now, or the unknown text when the quote, its time or a known type is missing.
     * Only cost itself is null-checked; cost.prices and its per-type entries must be present.
     */
    public String getEstimatedDriverArrivalTime() {

        String driverArrivalTime;
        switch (getType()){
            case "dart_taxi":
                if (cost == null || cost.prices.dartTaxi.estimatedDriverArrivalTime == null) {
                    driverArrivalTime = mContext.getString(R.string.global_unknown);
                } else {
                    long delta = cost.prices.dartTaxi.estimatedDriverArrivalTime.getTime() - new Date().getTime();

                    // Shows whole minutes: 5,400,000 ms is 90 minutes and shows "90". A
                    // time in the past shows as unknown.
                    driverArrivalTime = (delta > 0)
                            ? (delta / (60 * 1000)) + " " + mContext.getString(R.string.global_minutes)
                            : mContext.getString(R.string.global_unknown);
                }
                break;
            case "dart_car":
                if (cost == null || cost.prices.dartCar.estimatedDriverArrivalTime == null) {
                    driverArrivalTime = mContext.getString(R.string.global_unknown);
                } else {
                    // Same rule as for "dart_taxi": the division truncates, so 119,999 ms ahead
                    // shows "1" and anything ahead by less than a minute shows "0".
                    long delta = cost.prices.dartCar.estimatedDriverArrivalTime.getTime() - new Date().getTime();

                    driverArrivalTime = (delta > 0)
                            ? (delta / (60 * 1000)) + " " + mContext.getString(R.string.global_minutes)
                            : mContext.getString(R.string.global_unknown);
                }
                break;
            // Any other type has no per-type quote here and shows the unknown text.
            default:
                driverArrivalTime = mContext.getString(R.string.global_unknown);

        }
        return driverArrivalTime;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }
}
