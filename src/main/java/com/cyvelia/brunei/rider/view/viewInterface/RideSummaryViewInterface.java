/*
 * Callbacks for the booking summary screen: going back or to pickup selection, choosing pickup now
 * or at a date, showing a date-time picker, surge and coupon dialogs, coloring the coupon field,
 * opening payment, and creating or canceling the ride.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import java.util.Date;

public interface RideSummaryViewInterface extends BaseViewInterface {
    void openPreviousPage();

    void openSelectLocationPickUp();

    void pickUpNowSelected();

    void pickUpLaterSelected(Date date);

    /**
     * The model may be null, so implementations must handle a missing RideViewModel.
     */
    void updateRideDetails(@Nullable RideViewModel rideViewModel);

    void rideCanceled();

    void createRide(RideViewModel ride);

    void displayDateTimePicker(@NonNull Date currentDate);

    void displaySurgeDialog(Cost cost);

    void onOpenPaymentMethod();

    void displayDialogCouponDiscount(String couponCode);

    void setCouponEditTextToGreen();

    void setCouponEditTextToRed();
}
