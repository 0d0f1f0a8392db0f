package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Driver;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Shared callbacks for the map-based location screens: moving the map, showing a list of drivers,
 * address lookup and text, the loading button, the keyboard, the next page, and an invalid-card
 * dialog.
 */
public interface RideViewInterface extends BaseViewInterface {

    void disableLoadingButton();

    void moveMap(LatLng latLng);

    void updateDrivers(List<Driver> collections);

    void getLocationByLatLong(LatLng latLng);

    void setLocationText(String addresses);

    void hideKeyboard();

    void openNextPage();

    void enableLoadingButton();

    void onDisplayInvalidCreditCardDialog();
}
