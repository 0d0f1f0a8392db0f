/*
 * Models a ride and its lifecycle: status, timing, cost, the driver and rider, pickup and drop-off
 * addresses, and payment and vehicle type. Gson fills it from JSON, and it is copied across
 * Android components as a Parcelable. Getters supply defaults for missing data. An empty payment
 * method becomes credit and an empty type becomes dart_taxi, and these defaults are written back
 * into the fields. Distance is converted to the device's unit system on read. writeToParcel and
 * the Parcel constructor must list the fields in the same order.
 */
package com.cyvelia.brunei.core.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.cyvelia.brunei.core.helper.GsonHelper;
import com.google.gson.annotations.SerializedName;
import com.gregb.library.androidhelper.helper.DeviceHelper;
import com.gregb.library.androidhelper.helper.MetricsHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Ride extends BaseModel implements Parcelable {

    /**
     * Status values accepted by the RideStatus annotation.
     */
    public static final String TAG = "Ride";
    public static final String NONE = "none";
    public static final String UPCOMING = "upcoming";
    public static final String DRIVER_APPROACHING = "driver_approaching";
    public static final String WAITING_FOR_DRIVER = "waiting_for_driver";
    public static final String IN_PROGRESS = "in_progress";
    public static final String CANCELED = "canceled";
    public static final String COMPLETED = "completed";
    public static final String SERVICE_CHARGED = "service_charged";

    /**
     * Vehicle type values, matched by isDartTaxi and isDartCar and accepted by the Type
     * annotation.
     */
    public static final String TYPE_TAXI = "dart_taxi";
    public static final String TYPE_CAR = "dart_car";
    public static final String TYPE_XL = "dart_xl";

    /**
     * Payment method values. getPaymentMethod falls back to "credit" when the field is empty.
     */
    public static final String CREDIT_CARD = "credit";
    public static final String CASH = "cash";

    @RideStatus
    @SerializedName("status")
    public String status;

    @SerializedName("estimated_arrival_time")
    public Date estimatedArrivalTime;

    @SerializedName("estimated_departure_time")
    public Date estimatedDepartureTime;

    @SerializedName("total_time")
    public String totalTime;

    /**
     * getDistance converts this to kilometres on metric devices, so it is treated as miles.
     */
    @SerializedName("distance")
    public Float distance;

    @SerializedName("estimated_price")
    public String estimatedPrice;

    @SerializedName("cost")
    public String cost;

    @SerializedName("cost_numeric")
    public Float costNumeric;

    @SerializedName("driver")
    public Driver driver;

    @SerializedName("rider")
    public Rider rider;

    @SerializedName("pick_up_location")
    public Address pickUpLocation;

    @SerializedName("drop_off_location")
    public Address dropOffLocation;

    @SerializedName("is_cancelable_for_free")
    public Boolean isCancelableForFree;

    @SerializedName("is_favorite")
    public Boolean isFavorite;

    @SerializedName("planned_at")
    public Date plannedAt;

    @SerializedName("problem")
    public Problem problem;

    @SerializedName("payment_method")
    @PaymentMethod
    public String paymentMethod;

    @SerializedName("driver_type")
    @Type
    public String type;

    @SerializedName("note")
    public String note;

    @SerializedName("free_ride_id")
    public Long rideOfferId;

    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("driver_id")
    public String driverId;

    @SerializedName("rider_meter_price")
    public String riderMeterPrice;

    @SerializedName("driver_meter_price")
    public String driverMeterPrice;

    /**
     * Has no JSON key annotation, but is still carried through parcels.
     */
    public Date dateRideReport;

    public Ride() {
    }

    /**
     * Builds a ride from just the two endpoints, with every other field left at its default.
     */
    public Ride(Address pickUpLocation, Address dropOffLocation) {
        this.pickUpLocation = pickUpLocation;
        this.dropOffLocation = dropOffLocation;
    }

    /**
     * Builds a ride request from the user's choices. The status, driver, cost and id stay unset.
     */
    public Ride(Address pickupLocation, Address dropOffLocation, Date plannedAt, Long RideOfferId, String couponCode, String note, String paymentMethod, String type) {
        this.pickUpLocation = pickupLocation;
        this.dropOffLocation = dropOffLocation;
        this.plannedAt = plannedAt;
        this.rideOfferId = RideOfferId;
        this.couponCode = couponCode;
        this.note = note;
        this.paymentMethod = paymentMethod;
        this.type = type;
    }

    /**
     * Parses the "ride" object inside the result. A missing key only prints the exception, and
     * Gson then gets the string "null", which gives a null Ride.
     */
    @SuppressWarnings("unused")
    public static Ride mapResultFromJSONObject(JSONObject result) {
        JSONObject ride = null;
        try {
            ride = result.getJSONObject("ride");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return GsonHelper.newGson().fromJson(ride + "", Ride.class);
    }

    /**
     * A missing flag counts as not free to cancel.
     */
    public Boolean getIsCancelableForFree() {
        return isCancelableForFree == null ? false : isCancelableForFree;
    }

    public String getCostPrice() {
        return cost;
    }

    /**
     * Unboxes costNumeric; a ride without cost_numeric gives 0.
     */
    public float getCostIntoFloat() {
        return costNumeric == null ? 0f : costNumeric;
    }

    /**
     * Returns 0 when distance is absent. On a metric device the value goes through
     * MetricsHelper.convertMileToKm. Otherwise the stored number is returned unchanged.
     */
    public double getDistance() {
        return distance == null ? 0 : DeviceHelper.isMetricSystem() ? MetricsHelper.convertMileToKm(distance) : distance;
    }

    /**
     * Uses the same metric check as getDistance, so the unit always matches the returned number.
     */
    public String getDistanceUnit() {
        return DeviceHelper.isMetricSystem() ? "km" : "mi";
    }

    /**
     * Writes "credit" into the field when it is null or empty. The default then sticks and is
     * included in later parcels.
     */
    public String  getPaymentMethod() {
        if (TextUtils.isEmpty(paymentMethod)){
            paymentMethod = "credit";
        }
        return paymentMethod;
    }

    /**
     * Goes through getPaymentMethod, so a ride with no method counts as credit-card payment.
     */
    public boolean isCreditCardPayment() {
        return getPaymentMethod().equalsIgnoreCase(CREDIT_CARD);
    }

    public boolean isCashPayment() {
        return getPaymentMethod().equalsIgnoreCase(CASH);
    }

    /**
     * Goes through getType, so a ride with no type counts as a taxi.
     */
    public boolean isDartTaxi() {
        return getType().equalsIgnoreCase(TYPE_TAXI);
    }

    public boolean isDartCar() {
        return getType().equalsIgnoreCase(TYPE_CAR);
    }

    /**
     * The annotation restricts arguments only at compile time, and nothing checks them at runtime.
     */
    public void setPaymentMethod(@PaymentMethod String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setType(@Type String type) {
        this.type = type;
    }

    /**
     * Writes "dart_taxi" into the field when it is null or empty, so isDartTaxi and isDartCar
     * never see an empty type.
     */
    @Type
    public String getType() {
        if (TextUtils.isEmpty(type)){
            type = "dart_taxi";
        }
        return type;
    }

    /**
     * Any set plannedAt date counts as a future ride, whatever its value.
     */
    @SuppressWarnings("unused")
    public boolean isFutureRide() {
        return plannedAt != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Dates are written as epoch milliseconds, with -1 for null. Boxed values use writeValue so
     * null survives. The order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.estimatedArrivalTime != null ? this.estimatedArrivalTime.getTime() : -1);
        dest.writeLong(this.estimatedDepartureTime != null ? this.estimatedDepartureTime.getTime() : -1);
        dest.writeValue(this.isCancelableForFree);
        dest.writeString(this.status);
        dest.writeValue(this.distance);
        dest.writeString(this.totalTime);
        dest.writeString(this.estimatedPrice);
        dest.writeString(this.cost);
        dest.writeValue(this.costNumeric);
        dest.writeParcelable(this.pickUpLocation, flags);
        dest.writeParcelable(this.dropOffLocation, flags);
        dest.writeParcelable(this.driver, flags);
        dest.writeParcelable(this.rider, flags);
        dest.writeValue(this.isFavorite);
        dest.writeParcelable(this.problem, flags);
        dest.writeLong(this.plannedAt != null ? this.plannedAt.getTime() : -1);
        dest.writeValue(this.rideOfferId);
        dest.writeString(this.driverId);
        dest.writeString(this.couponCode);
        dest.writeString(this.note);
        dest.writeString(this.riderMeterPrice);
        dest.writeString(this.driverMeterPrice);
        // Writes the raw fields, so a ride whose getters were never called may parcel null here.
        dest.writeString(this.paymentMethod);
        dest.writeString(this.type);
        dest.writeLong(this.dateRideReport != null ? this.dateRideReport.getTime() : -1);
        dest.writeValue(this.id);
    }

    /**
     * Reads every field in the exact order writeToParcel wrote it, turning -1 back into a null
     * date.
     */
    protected Ride(Parcel in) {
        long tmpEstimatedArrivalTime = in.readLong();
        this.estimatedArrivalTime = tmpEstimatedArrivalTime == -1 ? null : new Date(tmpEstimatedArrivalTime);
        long tmpEstimatedDepartureTime = in.readLong();
        this.estimatedDepartureTime = tmpEstimatedDepartureTime == -1 ? null : new Date(tmpEstimatedDepartureTime);
        this.isCancelableForFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = in.readString();
        this.distance = (Float) in.readValue(Float.class.getClassLoader());
        this.totalTime = in.readString();
        this.estimatedPrice = in.readString();
        this.cost = in.readString();
        this.costNumeric = (Float) in.readValue(Float.class.getClassLoader());
        this.pickUpLocation = in.readParcelable(Address.class.getClassLoader());
        this.dropOffLocation = in.readParcelable(Address.class.getClassLoader());
        this.driver = in.readParcelable(Driver.class.getClassLoader());
        this.rider = in.readParcelable(Rider.class.getClassLoader());
        this.isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.problem = in.readParcelable(Problem.class.getClassLoader());
        long tmpPlannedAt = in.readLong();
        this.plannedAt = tmpPlannedAt == -1 ? null : new Date(tmpPlannedAt);
        this.rideOfferId = (Long) in.readValue(Long.class.getClassLoader());
        this.driverId = in.readString();
        this.couponCode = in.readString();
        this.note = in.readString();
        this.riderMeterPrice = in.readString();
        this.driverMeterPrice = in.readString();
        this.paymentMethod = in.readString();
        this.type = in.readString();
        long tmpDateRideReport = in.readLong();
        this.dateRideReport = tmpDateRideReport == -1 ? null : new Date(tmpDateRideReport);
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Ride> CREATOR = new Parcelable.Creator<Ride>() {
        @Override
        public Ride createFromParcel(Parcel source) {
            return new Ride(source);
        }

        @Override
        public Ride[] newArray(int size) {
            return new Ride[size];
        }
    };

    /**
     * All three annotations have SOURCE retention and only guide tooling. At runtime the fields
     * can hold any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CASH, CREDIT_CARD})
    public @interface PaymentMethod {}

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_TAXI, TYPE_CAR, TYPE_XL})
    public @interface Type {}

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NONE, WAITING_FOR_DRIVER, DRIVER_APPROACHING, IN_PROGRESS, COMPLETED, CANCELED, UPCOMING, SERVICE_CHARGED})
    public @interface RideStatus {}
}
