/*
 * Callbacks for the ride-offers screen: loading state, showing the Rider and the list of RideOffer
 * items, and opening ride-offer creation with a Ride.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.RideOffer;
import com.cyvelia.brunei.core.domain.model.Rider;

import java.util.List;

public interface RideOffersViewInterface extends BaseViewInterface {

    void onDisplayLoading();

    void onHideLoading();

    void onUpdateRider(Rider rider);

    void onUpdateRideOffers(List<RideOffer> rideOffers);

    void openOpenCreateRideOfferFromRideOffer(Ride ride);

}
