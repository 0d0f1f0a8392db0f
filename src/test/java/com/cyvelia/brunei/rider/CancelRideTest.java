/*
 * Drives Home through cancelling the current ride in three cases and then checks the backend's
 * ride record. While searching, a free-text reason dialog is filled and confirmed. While riding,
 * the dialog first loads and then requires a comment. When the ride was already cancelled
 * elsewhere, the cancel still takes Home back to booking. Each test waits for Home to swap to
 * CreateRideFragment before asserting, so the assertions follow the asynchronous cancel request.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Cancelling the current ride from Home: the reason dialog, the request, and the ride gone. */
public class CancelRideTest extends AppTest {

    @Test
    public void cancelWhileSearchingSendsTheReasonAndReopensBooking() throws Exception {
        riderWithRide();
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        // Home's client must be in the ride's room before cancelling. The matching wait for zero
        // at the end shows that cancelling takes the app out of that room.
        waitUntil(() -> backend.socket.clientsIn("ride_" + mRide.id) == 1);

        current(home).getView().findViewById(R.id.button_cancel).performClick();
        waitUntil(() -> cancelDialog(home) != null);
        ((EditText) cancelDialog(home).getView().findViewById(R.id.editText_dialog_input)).setText("Plans changed");
        // Confirming sends the typed text as the reason, and the wait below returns once Home has
        // gone back to booking.
        cancelDialog(home).getView().findViewById(R.id.button_dialog_input_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("canceled", mRide.status);
        assertEquals("Plans changed", mRide.cancelReason);
        waitUntil(() -> backend.socket.clientsIn("ride_" + mRide.id) == 0);
    }

    @Test
    public void cancelWhileRidingAsksAReasonAfterTheCostAndCancelsWithTheFee() throws Exception {
        riderWithRide();
        // Accepting on the backend before Home opens makes Home start on the riding screen, whose
        // cancel shows a cost first.
        backend.store.acceptRide(freeDriver(), mRide.id);
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof RidingFragment && current(home).getView() != null);

        current(home).getView().findViewById(R.id.textview_riding_fragment_cancel_ride).performClick();
        // The progress bar turning GONE marks the dialog as done loading. Only then is the comment
        // field checked and used.
        waitUntil(() -> cancelDialog(home) != null
                && cancelDialog(home).getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        EditText comment = (EditText) cancelDialog(home).getView().findViewById(R.id.editText_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        // OK with an empty comment only sets the field's error. The ride keeps its
        // driver_approaching status, so it was not cancelled.
        cancelDialog(home).getView().findViewById(R.id.button_ok).performClick();
        assertEquals("This field is not valid.", String.valueOf(comment.getError()));
        assertEquals("driver_approaching", mRide.status);

        comment.setText("Driver is too far");
        cancelDialog(home).getView().findViewById(R.id.button_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("canceled", mRide.status);
        assertEquals("Driver is too far", mRide.cancelReason);
        // The cost is compared with the store's cancel fee after Store.money formats it.
        assertEquals(Store.money(Store.CANCEL_FEE), mRide.cost);
    }

    @Test
    public void cancelOfARideAlreadyGoneClearsItWithoutError() throws Exception {
        Store.User rider = riderWithRide();
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        // The ride is cancelled on the backend after Home reached the searching screen, so the
        // cancel below targets a ride that is already gone.
        backend.store.cancelCurrent(rider, "Canceled on another phone");

        current(home).getView().findViewById(R.id.button_cancel).performClick();
        waitUntil(() -> cancelDialog(home) != null);
        ((EditText) cancelDialog(home).getView().findViewById(R.id.editText_dialog_input)).setText("Plans changed");
        cancelDialog(home).getView().findViewById(R.id.button_dialog_input_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        // No toast is shown for it, and the stored reason is still the first one, not the text
        // typed here.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Canceled on another phone", mRide.cancelReason);
    }
}
