/*
 * Callbacks for driver position and ride updates, opening the credit screen and progress display;
 * it extends no other interface.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.Ride;

public interface RideRequestProcessInterface {

    void onDriverPositionUpdate(Address location, Ride ride);

    void onRideUpdated(Ride ride);

    void openCreditActivity();

    void displayProgress();

    void hideProgress();
}
