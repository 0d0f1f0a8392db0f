/*
 * Callbacks for the upcoming rides list: replacing it with RideModel items, removing one row by
 * position, opening the cancel dialog, and loading state.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.rider.view.model.RideModel;

import java.util.List;

public interface RideUpcomingViewInterface extends BaseViewInterface {

    void updatesFavoritesRides(List<RideModel> collection);

    void onOpenCancelDialog();

    void removeItem(int position);

    void displayLoading();

    void hideLoading();
}
