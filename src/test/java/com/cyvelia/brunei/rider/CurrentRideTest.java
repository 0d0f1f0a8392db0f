package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.core.view.dialog.InfoDialog;
import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The current ride on Home: waiting for a driver, the ride under way, and what the server pushes. */
public class CurrentRideTest extends AppTest {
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
    public void driverAcceptsArrivesAndMovesOnTheRidingScreen() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson(null));
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

        Store.User driver = freeDriver();
        backend.store.acceptRide(driver, mRide.id);
        waitUntil(() -> "Driver on the way".equals(String.valueOf(home.getSupportActionBar().getTitle())));
        assertTrue(current(home) instanceof RidingFragment);
        assertEquals("Driver: " + driver.firstName + " " + driver.lastName, text(home, R.id.textView_driver_is));
        assertEquals("Car: " + driver.car.brand + " " + driver.car.model, text(home, R.id.textView_car_is));
        assertEquals(driver.car.licensePlateNumber, text(home, R.id.textView_car_license_plate));
        assertEquals("Gadong", text(home, R.id.textView_location_address));
        assertEquals("Airport", text(home, R.id.textView_destination_address));

        Fragment riding = current(home);
        riding.getView().findViewById(R.id.button_call_driver).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Uri.encode(driver.prefixPhone + driver.mobilePhone), dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        riding.getView().findViewById(R.id.imageView_hide_detail).performClick();
        assertEquals(View.GONE, riding.getView().findViewById(R.id.linearLayout_driver_info).getVisibility());

        backend.store.arrive(driver);
        waitUntil(() -> "On board".equals(String.valueOf(home.getSupportActionBar().getTitle())));

        backend.store.moveDriver(driver.id, 4.9001, 114.9301);
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LatLng at = driverMarker(home).getPosition();
            return Math.abs(at.latitude - 4.9001) < 1e-9 && Math.abs(at.longitude - 114.9301) < 1e-9;
        });
        assertSame(riding, current(home));
    }

    @Test
    public void rideGoneWhileAwayReopensBookingOnReturn() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson(null));
        backend.store.acceptRide(freeDriver(), mRide.id);
        ActivityController<HomeActivity> controller = openHomeController();
        HomeActivity home = controller.get();
        waitUntil(() -> current(home) instanceof RidingFragment);

        controller.pause();
        backend.store.cancelCurrent(rider, "Canceled on another phone");
        controller.resume();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
    }

    @Test
    public void serverCancelShowsTheReasonAndReopensBooking() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson(null));
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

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
        mRide = backend.store.createRide(rider, rideJson("2099-06-15T12:00:00Z"));
        HomeActivity home = openHome();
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
        HomeActivity home = openHome();
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

        backend.store.sendInfoMessage(rider.id, "Holiday", "Half price rides today");
        waitUntil(() -> info(home, R.id.textView_dialog_info_content) != null);
        assertEquals("Holiday", info(home, R.id.textView_dialog_info_title));
        assertEquals("Half price rides today", info(home, R.id.textView_dialog_info_content));
    }

    private HomeActivity openHome() {
        return openHomeController().get();
    }

    /** Opens Home and starts the socket service it asks for, as the system would before the reply lands. */
    private ActivityController<HomeActivity> openHomeController() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class)
                .create().start().postCreate(null).resume();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        mSocket = Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        return controller.visible();
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) current(home).getView().findViewById(id)).getText().toString();
    }

    /** A text of the newest info dialog shown, or null. */
    private static String info(HomeActivity home, int id) {
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG);
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private static Marker driverMarker(HomeActivity home) {
        return ReflectionHelpers.getField(current(home), "driverMarker");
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
