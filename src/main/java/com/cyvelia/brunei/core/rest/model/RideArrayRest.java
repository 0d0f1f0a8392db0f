/*
 * Holds one page of rides from the upcoming, history or favorites calls, with paging data
 * inherited from PaginationRest's meta key.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideArrayRest extends PaginationRest {

    public static final String TAG = RideObjectRestModel.class.getSimpleName();

    @SerializedName("rides")
    public List<Ride> ride;

    public RideArrayRest() {
    }

    public RideArrayRest(List<Ride> ride) {
        this.ride = ride;
    }
}
