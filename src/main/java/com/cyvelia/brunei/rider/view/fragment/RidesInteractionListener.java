/*
 * Callbacks a host implements to open ride creation or details for a ride.
 */
package com.cyvelia.brunei.rider.view.fragment;

import com.cyvelia.brunei.core.domain.model.Ride;

public interface RidesInteractionListener {

    void openCreateRideActivity(Ride ride);

    void openRideDetailsActivity(Ride ride);

}
