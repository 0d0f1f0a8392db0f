/*
 * Provides a static RxJava function that unwraps the Ride held in a RideObjectRestModel.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.model.RideObjectRestModel;

import javax.inject.Inject;

import rx.functions.Func1;

public class RideMapper {
    public final static String TAG = "RideMapper";

    /**
     * Static, so callers can use it without an injected RideMapper; null input maps to null.
     */
    public static Func1<RideObjectRestModel, Ride> rideObjectFunc1 = new Func1<RideObjectRestModel, Ride>() {
        @Override
        public Ride call(RideObjectRestModel rideObjectRestModel) {
            return rideObjectRestModel == null ? null : rideObjectRestModel.ride;
        }
    };

    @Inject
    public RideMapper() {
    }
}
