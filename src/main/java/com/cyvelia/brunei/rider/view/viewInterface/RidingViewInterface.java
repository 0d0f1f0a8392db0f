/*
 * Callbacks during a ride: toggling detail, calling the driver by number, or reporting no phone.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

public interface RidingViewInterface extends BaseViewInterface {

    void onToogleDetailVisibility();

    void onCallDriver(String number);

    void onErrorPhoneNotFound();
}
