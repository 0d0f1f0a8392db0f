/*
 * Callbacks the home screen implements: opening the searching, riding, rating and ride-creation
 * screens with a Ride, showing dialogs for info, planned rides, waiting for confirmation and
 * payment choice, and loading state.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import android.support.annotation.StringRes;

import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.domain.model.Ride;

public interface HomeViewInterface extends BaseViewInterface{

    void onOpenSearchingActivity(Ride ride);
    void openCreateRideFragment(Ride ride);
    void onOpenRatingActivity(Ride ride);
    void onOpenRideActivity(Ride ride);
    void onUpdateNavigationDrawerFragment(Ride currentRide );
    void onDisplayInfoDialog(InfoMessage clientInfos);
    void displayFutureRideHasBeenPlannedDialog(Ride ride);
    void displayFutureRideSelectedDateIncorrect();

    void onDisplayWaitingForConfirmationDialog();
    void onHideWaitingForConfirmationDialog();
    /**
     * Takes a string resource id for the message, not the text itself.
     */
    void onDisplayDialogLoading(@StringRes int messageId);
    void onHidePaymentLoading();
    void displayPaymentChooserTypeDialog();
    void openNewCreateRideFragment();
    /**
     * Unlike the other members, these two return a value, reporting which fragment is currently
     * displayed.
     */
    boolean isCreateRideFragmentDisplay();
    boolean isDisplayRideFragment();

    void displayLoading();

    void hideLoading();

    void onRideCanceled(String reason);
}
