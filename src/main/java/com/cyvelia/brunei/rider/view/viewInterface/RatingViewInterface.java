/*
 * Callbacks for the rating screen: showing a Ride, sharing with three strings, reopening ride
 * creation, and loading state.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;

public interface RatingViewInterface extends BaseViewInterface {

    void onUpdateInfo(Ride ride);

    void shareSocial(String user, String distance, String driver);

    void openCreateRideFragment();

    void hideLoading();

    void displayLoading();

}
