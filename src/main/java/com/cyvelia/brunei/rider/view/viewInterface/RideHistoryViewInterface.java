/*
 * Callbacks for the ride history list: replacing it with RideModel items, signalling a favorite
 * change, opening detail or a new ride from a Ride, and loading state.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.view.model.RideModel;

import java.util.List;

public interface RideHistoryViewInterface extends BaseViewInterface {
    void updateHistoryRides(List<RideModel> rides);
    void onFavoriteUpdated();
    void onOpenRideDetailActivity(Ride ride);
    void onOpenCreateRideActivity(Ride ride);
    void displayLoading();
    void hideLoading();
}
