/*
 * Drives Home's navigation drawer through the rider's states and checks the entries it lists at
 * each. The first test has no ride, so the drawer starts with "Book a ride". The second sets up a
 * ride before Home opens, then has the store accept it so the drawer adds "Cancel ride".
 * Cancelling through the dialog brings the booking screen and the eight booking entries back. The
 * tests act only through the drawer and check its labels, the current fragment and the store's
 * ride.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;

import org.junit.Test;

import java.util.Arrays;

/** Home's drawer: the rider's name and the entries, which follow the current ride. */
public class NavigationDrawerTest extends AppTest {

    @Test
    public void drawerShowsTheRiderAndItsEntriesAndBookingReturnsToTheBookingScreen() throws Exception {
        signIn(newRider());
        HomeActivity home = openHome().get();
        // The entries depend on the ride state, so the drawer is read only after the booking
        // screen has settled.
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("Siti Rahman", text(home, R.id.textView_navigation_drawer_user_name));
        // With no ride there are eight entries, and the first one is "Book a ride".
        assertEquals(Arrays.asList("Book a ride", "My rides", "Free rides", "My profile", "My payments", "Payment settings", "Help", "Log out"),
                entries(home));

        // Going to My rides and back checks that "Book a ride" returns to the booking screen, not
        // only that it appears.
        tapDrawer(home, "My rides");
        waitUntil(() -> current(home) instanceof MyRidesFragment);
        tapDrawer(home, "Book a ride");
        waitUntil(() -> current(home) instanceof CreateRideFragment);
    }

    @Test
    public void drawerFollowsTheRideAndCancelsItWhileRiding() throws Exception {
        Store.User rider = riderWithRide();
        HomeActivity home = openHome().get();
        // Because a ride already exists, Home opens on the searching screen and not on the booking
        // screen.
        waitUntil(() -> current(home) instanceof SearchingFragment);
        // Waits until one client has joined the rider's socket room, so the acceptance below is
        // sent while the app is listening.
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);
        assertEquals(Arrays.asList("Current ride", "My rides", "Free rides", "My profile", "My payments", "Payment settings", "Help", "Log out"),
                entries(home));

        // The test acts as the driver through the store. The app learns of the acceptance only
        // through the backend.
        backend.store.acceptRide(freeDriver(), mRide.id);
        waitUntil(() -> current(home) instanceof RidingFragment);
        // "Cancel ride" shows only while riding. It sits between "Help" and "Log out", which makes
        // nine entries.
        assertEquals(Arrays.asList("Current ride", "My rides", "Free rides", "My profile", "My payments", "Payment settings", "Help",
                "Cancel ride", "Log out"), entries(home));
        tapDrawer(home, "My rides");
        waitUntil(() -> current(home) instanceof MyRidesFragment);
        tapDrawer(home, "Current ride");
        waitUntil(() -> current(home) instanceof RidingFragment);

        tapDrawer(home, "Cancel ride");
        // The dialog may exist before its layout is shown, so the wait covers both before the
        // comment is typed.
        waitUntil(() -> cancelDialog(home) != null && cancelDialog(home).getView().findViewById(R.id.editText_comment).isShown());
        ((EditText) cancelDialog(home).getView().findViewById(R.id.editText_comment)).setText("Found another way");
        cancelDialog(home).getView().findViewById(R.id.button_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        // mRide is the store's own ride object, so its fields show what the backend saved from the
        // dialog.
        assertEquals("canceled", mRide.status);
        assertEquals("Found another way", mRide.cancelReason);
        // After the cancel, the first entry is "Book a ride" again and the count drops back from
        // nine to eight.
        assertEquals("Book a ride", entries(home).get(0));
        assertEquals(8, entries(home).size());
    }
}
