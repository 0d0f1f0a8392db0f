/*
 * Checks which screen Home shows for a signed-in rider, depending on the state of that rider's
 * current ride in the stub store. Each test first prepares the store with no ride, a waiting ride,
 * a planned ride, an accepted ride or a completed ride. It then opens Home and either waits for
 * the fragment shown or reads the activity started.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Store;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.RatingActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Home as the launcher of a signed-in rider: it routes the current ride by its status. */
public class HomeTest extends AppTest {

    @Test
    public void signedInRiderStaysOnHomeWithTheBookingScreen() throws Exception {
        signIn(newRider());
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        // With no ride, Home neither finishes nor starts another screen.
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void waitingRideOpensSearchingAndTheSocketJoinsRiderAndRideRooms() throws Exception {
        Store.User rider = riderWithRide();
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        // The rider's room and the ride's room on the stub socket must each hold exactly one
        // client.
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1
                && backend.socket.clientsIn("ride_" + mRide.id) == 1);
    }

    @Test
    public void plannedRideOpensBookingWithThePlannedDialog() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        JsonObject planned = rideJson();
        // A planned_at value makes the ride planned, so Home stays on booking and shows an info
        // dialog.
        planned.addProperty("planned_at", "2099-06-15T12:00:00Z");
        backend.store.createRide(rider, planned);
        HomeActivity home = openHome().get();
        waitUntil(() -> info(home, R.id.textView_dialog_info_content) != null);
        assertTrue(current(home) instanceof CreateRideFragment);
        String message = info(home, R.id.textView_dialog_info_content);
        // Only the opening of the message is compared, so the time after "at" is not checked.
        assertTrue(message, message.startsWith("Your ride is planned for Monday 15 Jun at "));
    }

    @Test
    public void rideUnderWayOpensRiding() throws Exception {
        riderWithRide();
        // Having a driver accept the ride moves it out of waiting.
        backend.store.acceptRide(freeDriver(), mRide.id);
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof RidingFragment);
    }

    @Test
    public void completedRideOpensRating() throws Exception {
        riderWithRide();
        Store.User driver = freeDriver();
        backend.store.acceptRide(driver, mRide.id);
        backend.store.arrive(driver);
        // Accept, arrive and end with the credit payment, in that order, complete the ride.
        backend.store.endRide(driver, "credit");
        HomeActivity home = openHome().get();
        Intent next = nextScreen(home);
        assertEquals(RatingActivity.class.getName(), next.getComponent().getClassName());
        // The cast gives both arguments the type long, so the numeric assertEquals compares them;
        // the ride reaches RatingActivity as a parcelable extra under arg_ride.
        assertEquals(mRide.id, (long) ((Ride) next.getParcelableExtra("arg_ride")).id);
    }
}
