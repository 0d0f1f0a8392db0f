package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.view.dialog.InfoDialog;
import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.RatingActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Home as the launcher of a signed-in rider: it routes the current ride by its status. */
public class HomeTest extends AppTest {
    private ServiceController<SocketService> mSocket;
    private Store.Ride mRide;

    /** Stops the socket and frees the driver of the test's ride. */
    @After
    public void tearDown() {
        if (mSocket != null) {
            mSocket.destroy();
        }
        if (mRide != null) {
            mRide.status = "canceled";
        }
    }

    @Test
    public void signedInRiderStaysOnHomeWithTheBookingScreen() throws Exception {
        signIn(newRider());
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void waitingRideOpensSearchingAndTheSocketJoinsRiderAndRideRooms() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        Store.Ride ride = backend.store.createRide(rider, rideJson(null));
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1
                && backend.socket.clientsIn("ride_" + ride.id) == 1);
    }

    @Test
    public void plannedRideOpensBookingWithThePlannedDialog() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        backend.store.createRide(rider, rideJson("2099-06-15T12:00:00Z"));
        HomeActivity home = openHome();
        waitUntil(() -> info(home) != null);
        assertTrue(current(home) instanceof CreateRideFragment);
        assertTrue(info(home), info(home).startsWith("Your ride is planned for Monday 15 Jun at "));
    }

    @Test
    public void rideUnderWayOpensRiding() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        Store.Ride ride = backend.store.createRide(rider, rideJson(null));
        mRide = backend.store.acceptRide(freeDriver(), ride.id);
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof RidingFragment);
    }

    @Test
    public void completedRideOpensRating() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        Store.Ride ride = backend.store.createRide(rider, rideJson(null));
        Store.User driver = freeDriver();
        backend.store.acceptRide(driver, ride.id);
        backend.store.arrive(driver);
        backend.store.endRide(driver, "credit");
        HomeActivity home = openHome();
        Intent next = nextScreen(home);
        assertEquals(RatingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ride.id, (long) ((Ride) next.getParcelableExtra("arg_ride")).id);
    }

    /** Opens Home and starts the socket service it asks for, as the system would before the reply lands. */
    private HomeActivity openHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class)
                .create().start().postCreate(null).resume();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        mSocket = Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        return controller.visible().get();
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The text of the info dialog shown, or null. */
    private static String info(HomeActivity home) {
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG);
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(R.id.textView_dialog_info_content)).getText().toString();
    }

    /** A driver with no ride under way: the drivers are shared by every test of the run. */
    private Store.User freeDriver() {
        for (Store.User user : backend.store.users.values()) {
            if (user.driver && backend.store.currentRide(user) == null) {
                return user;
            }
        }
        throw new AssertionError("no free driver");
    }

    private static JsonObject rideJson(String plannedAt) {
        JsonObject ride = new JsonObject();
        ride.add("pick_up_location", place(4.8903, 114.9422, "Gadong"));
        ride.add("drop_off_location", place(4.9442, 114.9281, "Airport"));
        ride.addProperty("payment_method", "cash");
        ride.addProperty("driver_type", "dart_taxi");
        if (plannedAt != null) {
            ride.addProperty("planned_at", plannedAt);
        }
        return ride;
    }

    private static JsonObject place(double latitude, double longitude, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", latitude);
        o.addProperty("longitude", longitude);
        o.addProperty("display_address", name);
        return o;
    }
}
