/*
 * Wraps one Address in an event object, stored as given and read back unchanged through
 * getAddress.
 */
package com.cyvelia.brunei.rider.bus.event;

import com.cyvelia.brunei.core.domain.model.Address;

/**
 * Bus event carrying the driver's new position.
 */
public class DriverPositionUpdated {
    public final static String TAG = "DriverPositionUpdated";

    private Address mAddress;

    public DriverPositionUpdated(Address address) {
        mAddress = address;
    }

    public Address getAddress() {
        return mAddress;
    }
}
