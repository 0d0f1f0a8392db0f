/*
 * Walks Home through the current ride as the backend changes it: a driver accepting, arriving and
 * moving; a ride cancelled while Home is paused; a cancel from the driver side; a planned ride
 * starting; and a plain information message. Where a push is tested, the test first waits for
 * Home's socket client to join the rider's room. It then changes the ride on the store and waits
 * for the fragment, action bar title or info dialog to follow. The driver's position is checked
 * through the riding fragment's marker, read by reflection.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The current ride on Home: waiting for a driver, the ride under way, and what the server pushes. */
public class CurrentRideTest extends AppTest {

    @Test
    public void driverAcceptsArrivesAndMovesOnTheRidingScreen() throws Exception {
        Store.User rider = riderWithRide();
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        // The accept is pushed through the rider's room, so Home's client must be in it before the
        // store changes the ride.
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

        Store.User driver = freeDriver();
        backend.store.acceptRide(driver, mRide.id);
        // The title change marks the push as handled, and only then are the fragment and its
        // fields checked.
        waitUntil(() -> "Driver on the way".equals(String.valueOf(home.getSupportActionBar().getTitle())));
        assertTrue(current(home) instanceof RidingFragment);
        assertEquals("Driver: " + driver.firstName + " " + driver.lastName, text(current(home), R.id.textView_driver_is));
        assertEquals("Car: " + driver.car.brand + " " + driver.car.model, text(current(home), R.id.textView_car_is));
        assertEquals(driver.car.licensePlateNumber, text(current(home), R.id.textView_car_license_plate));
        // These addresses must match those of the ride created for the rider.
        assertEquals("Gadong", text(current(home), R.id.textView_location_address));
        assertEquals("Airport", text(current(home), R.id.textView_destination_address));

        Fragment riding = current(home);
        riding.getView().findViewById(R.id.button_call_driver).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the prefix joined to the mobile number and passed through
        // Uri.encode, so characters such as + are percent-encoded.
        assertEquals("tel:" + Uri.encode(driver.prefixPhone + driver.mobilePhone), dial.getDataString());
        // Idling the main looper runs the work queued by the call click before the hide-detail
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        riding.getView().findViewById(R.id.imageView_hide_detail).performClick();
        assertEquals(View.GONE, riding.getView().findViewById(R.id.linearLayout_driver_info).getVisibility());

        backend.store.arrive(driver);
        waitUntil(() -> "On board".equals(String.valueOf(home.getSupportActionBar().getTitle())));

        // Each poll advances the main looper by 100 ms so that posted marker updates run, then
        // compares the position within 1e-9.
        backend.store.moveDriver(driver.id, 4.9001, 114.9301);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LatLng at = driverMarker(home).getPosition();
            return Math.abs(at.latitude - 4.9001) < 1e-9 && Math.abs(at.longitude - 114.9301) < 1e-9;
        });
        // The same fragment instance stays on screen through arrival and movement, so the riding
        // screen is updated in place.
        assertSame(riding, current(home));
    }

    @Test
    public void rideGoneWhileAwayReopensBookingOnReturn() throws Exception {
        Store.User rider = riderWithRide();
        backend.store.acceptRide(freeDriver(), mRide.id);
        ActivityController<HomeActivity> controller = openHome();
        HomeActivity home = controller.get();
        waitUntil(() -> current(home) instanceof RidingFragment);

        // The cancel happens while Home is paused, so Home has to find the ride gone when it
        // resumes.
        controller.pause();
        backend.store.cancelCurrent(rider, "Canceled on another phone");
        controller.resume();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
    }

    @Test
    public void serverCancelShowsTheReasonAndReopensBooking() throws Exception {
        Store.User rider = riderWithRide();
        HomeActivity home = openHome().get();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

        // The reason given to cancelByDriver is the text the Information dialog must show.
        backend.store.cancelByDriver(mRide.id, "No driver near you");
        waitUntil(() -> info(home, R.id.textView_dialog_info_content) != null);
        assertEquals("Information", info(home, R.id.textView_dialog_info_title));
        assertEquals("No driver near you", info(home, R.id.textView_dialog_info_content));
        assertTrue(current(home) instanceof CreateRideFragment);
    }

    @Test
    public void plannedRideStartingShowsTheMessageAndWaitsForADriver() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        JsonObject planned = rideJson();
        // A far future planned_at makes this a planned ride, which the test later starts with
        // startFutureRide.
        planned.addProperty("planned_at", "2099-06-15T12:00:00Z");
        mRide = backend.store.createRide(rider, planned);
        HomeActivity home = openHome().get();
        // An info dialog already shows on open, so the checks below read the text after the start
        // replaced it.
        waitUntil(() -> info(home, R.id.textView_dialog_info_content) != null
                && backend.socket.clientsIn("rider_" + rider.id) == 1);

        backend.store.startFutureRide(mRide.id);
        waitUntil(() -> current(home) instanceof SearchingFragment);
        assertEquals("Your ride", info(home, R.id.textView_dialog_info_title));
        assertEquals("Your planned ride from Gadong is starting.", info(home, R.id.textView_dialog_info_content));
    }

    @Test
    public void infoMessageIsShown() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        HomeActivity home = openHome().get();
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

        // An info message needs no ride, and it uses the same info dialog with the given title and
        // body.
        backend.store.sendInfoMessage(rider.id, "Holiday", "Half price rides today");
        waitUntil(() -> info(home, R.id.textView_dialog_info_content) != null);
        assertEquals("Holiday", info(home, R.id.textView_dialog_info_title));
        assertEquals("Half price rides today", info(home, R.id.textView_dialog_info_content));
    }

    private static Marker driverMarker(HomeActivity home) {
        // driverMarker is a field of the current fragment, read by reflection. It is the marker
        // whose position the movement test polls.
        return ReflectionHelpers.getField(current(home), "driverMarker");
    }
}
