/*
 * Callbacks for ride detail: refreshing with a RideModel, opening the report screen for a Ride, or
 * opening booking.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.view.model.RideModel;

public interface RideDetailViewInterface extends BaseViewInterface {

    void onUpdateRide(RideModel rideModel);
    void openSendReportActivity(Ride ride);
    void openBookRideActivity();

}
