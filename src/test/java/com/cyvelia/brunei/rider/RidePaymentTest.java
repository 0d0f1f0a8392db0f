/*
 * Takes a ride to its paying step and checks each way it can be paid. onBoard creates a credit
 * ride and plays the driver through accept, arrive and fare count. It opens Home only once the pay
 * buttons show and the app has joined the ride's socket room. Later driver actions, such as cash
 * received or a new end request, then reach the app. Card and cash payments lead to the rating
 * screen. A declined card, or the driver asking again, opens the payment chooser.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.cyvelia.brunei.rider.view.activity.RatingActivity;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Paying the finished ride by card or by cash from the ride screen. */
public class RidePaymentTest extends AppTest {
    /**
     * The driver that onBoard set up, kept so tests can act as that driver afterward.
     */
    private Store.User mDriver;

    @Test
    public void payByCardCompletesTheRideAndOpensRating() throws Exception {
        Store.User rider = newRider();
        HomeActivity home = onBoard(rider);
        home.findViewById(R.id.button_riding_fragment_pay_card).performClick();
        // The card charge succeeds, so rating is the next screen, and the store's ride is
        // completed, credit and paid.
        assertEquals(RatingActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        assertEquals("completed", mRide.status);
        assertEquals("credit", mRide.paymentMethod);
        assertTrue(mRide.paid);
    }

    @Test
    public void payByCashWaitsForTheDriverThenOpensRating() throws Exception {
        Store.User rider = newRider();
        HomeActivity home = onBoard(rider);
        home.findViewById(R.id.button_riding_fragment_pay_cash).performClick();
        // Cash first marks the ride as awaiting cash. The app shows a waiting dialog until the
        // driver confirms.
        waitUntil(() -> mRide.awaitingCash);
        Dialog waiting = shown("Waiting for confirmation from driver");
        assertNotNull(waiting);

        // The driver's confirmation closes the waiting dialog and opens rating.
        backend.store.driverReceivedCash(mDriver);
        assertEquals(RatingActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        assertEquals("cash", mRide.paymentMethod);
        assertFalse(waiting.isShowing());
    }

    @Test
    public void declinedCardMarksThePaymentRejectedAndOpensTheChooser() throws Exception {
        Store.User rider = riderWithoutCard();
        HomeActivity home = onBoard(rider);
        home.findViewById(R.id.button_riding_fragment_pay_card).performClick();
        waitUntil(() -> chooserShown(home));
        // A declined card sets isPaymentRejected on the saved user and leaves the ride unpaid.
        assertTrue(component().sharedPreference().readUser().isPaymentRejected);
        assertFalse(mRide.paid);
    }

    @Test
    public void driverAskingForAnotherCardOrCashOpensTheChooser() throws Exception {
        Store.User rider = riderWithoutCard();
        HomeActivity home = onBoard(rider);
        // Ending again with "credit" acts as the driver asking the rider for another card or cash.
        backend.store.endRide(mDriver, "credit");
        waitUntil(() -> chooserShown(home));
        ((AlertDialog) shown(home.getString(R.string.payment_chooser_dialog_title)))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PaymentActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    /** Home on the ride screen of a ride whose driver has reached the drop-off and counted the fare. */
    private HomeActivity onBoard(Store.User rider) throws Exception {
        signIn(rider);
        JsonObject in = rideJson();
        in.addProperty("payment_method", "credit");
        // The ride is created with "credit" as its method, so the pay buttons offer card by
        // default.
        mRide = backend.store.createRide(rider, in);
        mDriver = freeDriver();
        backend.store.acceptRide(mDriver, mRide.id);
        backend.store.arrive(mDriver);
        // "calculate" ends the ride with the fare counted, but not yet paid.
        backend.store.endRide(mDriver, "calculate");

        HomeActivity home = openHome().get();
        // The pay layout must be present and shown, not only the riding fragment.
        waitUntil(() -> current(home) instanceof RidingFragment
                && home.findViewById(R.id.linearLayout_riding_fragment_pay) != null
                && home.findViewById(R.id.linearLayout_riding_fragment_pay).isShown());
        // One client must be in the ride's room before a test acts as the driver, or the update
        // would be sent before the app listens.
        waitUntil(() -> backend.socket.clientsIn("ride_" + mRide.id) == 1);
        return home;
    }

    private static boolean chooserShown(HomeActivity home) {
        // The chooser counts only when its dialog is an AlertDialog.
        return shown(home.getString(R.string.payment_chooser_dialog_title)) instanceof AlertDialog;
    }

    /** The showing dialog with this message, or null. */
    private static Dialog shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The support AlertDialog is not an android.app.AlertDialog, so its message is read
            // through the message helper.
            CharSequence text = dialog instanceof android.app.AlertDialog
                    ? shadowOf((android.app.AlertDialog) dialog).getMessage()
                    : message(dialog);
            // The first dialog that is still showing and has this exact message is returned.
            // Closed dialogs are skipped.
            if (dialog.isShowing() && message.equals(String.valueOf(text))) {
                return dialog;
            }
        }
        return null;
    }
}
