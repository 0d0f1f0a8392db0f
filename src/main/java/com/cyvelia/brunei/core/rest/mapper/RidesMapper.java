/*
 * Turns a RideArrayRest page into a domain Rides object carrying the ride list and pagination;
 * func1 wraps transform for RxJava mapping.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Rides;
import com.cyvelia.brunei.core.rest.model.RideArrayRest;

import javax.inject.Inject;

import rx.functions.Func1;

public class RidesMapper {

    public Func1<RideArrayRest, Rides> func1 = new Func1<RideArrayRest, Rides>() {
        @Override
        public Rides call(RideArrayRest rideArrayRest) {
            return transform(rideArrayRest);
        }
    };

    @Inject
    public RidesMapper() {
    }

    public Rides transform(RideArrayRest rideArrayRest) {
        // Stays null for null input, unlike StatementMapper, which always returns an object.
        Rides rides = null;
        if (rideArrayRest != null) {
            rides = new Rides();
            rides.rides = rideArrayRest.ride;
            rides.pagination = rideArrayRest.pagination;
        }
        return rides;
    }
}
