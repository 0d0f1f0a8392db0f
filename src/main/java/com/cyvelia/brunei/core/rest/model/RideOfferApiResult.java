/*
 * Holds one page of ride offers read from the free_rides key, with paging data taken from the
 * inherited meta key.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.RideOffer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideOfferApiResult extends PaginationRest {
    public static final String TAG = RideOfferApiResult.class.getSimpleName();

    @SerializedName("free_rides")
    public List<RideOffer> rideOffers;
}
