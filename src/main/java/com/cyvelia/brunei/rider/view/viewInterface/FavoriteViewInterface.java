/*
 * Callbacks for the favorites list: loading state, clearing and replacing the list with RideModel
 * items, and opening ride detail or a new ride from a chosen Ride.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.view.model.RideModel;

import java.util.List;

public interface FavoriteViewInterface extends BaseViewInterface {
    void clearItem();

    void displayLoading();

    void hideLoading();

    void onRideHistoryUpdated();

    void onOpenRideDetailActivity(Ride ride);

    void onOpenCreateRideActivity(Ride ride);

    void updatesFavoritesRides(List<RideModel> collection);
}
