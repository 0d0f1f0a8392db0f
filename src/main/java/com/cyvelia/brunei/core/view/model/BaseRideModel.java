/*
 * Adapts a Ride into the strings and numbers a ride screen binds to, reading the wrapped ride on
 * every call rather than caching. Current rides are dated by estimated departure time, planned
 * rides by their planned time, both through DateHelper.
 */
package com.cyvelia.brunei.core.view.model;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.helper.DateHelper;

import java.util.Locale;

public abstract class BaseRideModel {

    public static final String TAG = "RideModel";

    public Ride ride;

    /**
     * Leaves ride null, so it must be assigned before any getter runs, since every getter except
     * getRide dereferences it.
     */
    public BaseRideModel() {
    }

    public BaseRideModel(Ride ride) {
        this.ride = ride;
    }

    public String getDate() {
        return DateHelper.dateTimeToDDMMMMYYYY(ride.estimatedDepartureTime);
    }

    public String getFutureRideDate() {
        return DateHelper.dateTimeToDDMMMMYYYY(ride.plannedAt);
    }

    /**
     * Returns the estimated departure time, formatted as hours and minutes.
     */
    public String getDepartureTime() {
        return DateHelper.dateTimeHHMM(ride.estimatedDepartureTime);
    }

    public String getFutureRideTime() {
        return DateHelper.dateTimeHHMM(ride.plannedAt);
    }

    public String getCost() {
        return ride.cost;
    }

    public String getDriverMeterPrice() {
        return ride.driverMeterPrice;
    }

    public String getRiderMeterPrice() {
        return ride.riderMeterPrice;
    }

    public Ride getRide() {
        return ride;
    }

    /**
     * The distance is always printed with two decimals and US separators, e.g. 3.456 becomes
     * "3.46"; Ride.getDistance() already gives km on metric devices.
     */
    public String getDistance() {
        return String.format(Locale.US, "%.2f", ride.getDistance()) + " " + ride.getDistanceUnit();
    }

    public String getTotalTime() {
        // While no total time is recorded, the ride status text is returned instead, so the field
        // still shows something.
        if (ride.totalTime == null) {
            return ride.status;
        } else {
            return ride.totalTime;
        }
    }

    public String getStartAddress() {
        return ride.pickUpLocation.displayAddress;
    }

    public String getEndAddress() {
        return ride.dropOffLocation.displayAddress;
    }

    public float getAvarageRating() {
        return ride.driver.averageRating;
    }

    public String getRideProblemDetail() {
        // A ride with no problem attached yields null here instead of being dereferenced.
        return ride.problem == null ? null : ride.problem.getDetails();
    }
}
