package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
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
import org.robolectric.shadows.ShadowToast;

/** Cancelling the current ride from Home: the reason dialog, the request, and the ride gone. */
public class CancelRideTest extends AppTest {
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
    public void cancelWhileSearchingSendsTheReasonAndReopensBooking() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson());
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        waitUntil(() -> backend.socket.clientsIn("ride_" + mRide.id) == 1);

        current(home).getView().findViewById(R.id.button_cancel).performClick();
        waitUntil(() -> dialog(home) != null);
        ((EditText) dialog(home).getView().findViewById(R.id.editText_dialog_input)).setText("Plans changed");
        dialog(home).getView().findViewById(R.id.button_dialog_input_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("canceled", mRide.status);
        assertEquals("Plans changed", mRide.cancelReason);
        waitUntil(() -> backend.socket.clientsIn("ride_" + mRide.id) == 0);
    }

    @Test
    public void cancelWhileRidingAsksAReasonAfterTheCostAndCancelsWithTheFee() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson());
        backend.store.acceptRide(freeDriver(), mRide.id);
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof RidingFragment && current(home).getView() != null);

        current(home).getView().findViewById(R.id.textview_riding_fragment_cancel_ride).performClick();
        waitUntil(() -> dialog(home) != null
                && dialog(home).getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        EditText comment = (EditText) dialog(home).getView().findViewById(R.id.editText_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        dialog(home).getView().findViewById(R.id.button_ok).performClick();
        assertEquals("This field is not valid.", String.valueOf(comment.getError()));
        assertEquals("driver_approaching", mRide.status);

        comment.setText("Driver is too far");
        dialog(home).getView().findViewById(R.id.button_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("canceled", mRide.status);
        assertEquals("Driver is too far", mRide.cancelReason);
        assertEquals(Store.money(Store.CANCEL_FEE), mRide.cost);
    }

    @Test
    public void cancelOfARideAlreadyGoneClearsItWithoutError() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson());
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        backend.store.cancelCurrent(rider, "Canceled on another phone");

        current(home).getView().findViewById(R.id.button_cancel).performClick();
        waitUntil(() -> dialog(home) != null);
        ((EditText) dialog(home).getView().findViewById(R.id.editText_dialog_input)).setText("Plans changed");
        dialog(home).getView().findViewById(R.id.button_dialog_input_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Canceled on another phone", mRide.cancelReason);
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

    /** The cancel dialog on screen, or null. */
    private static Fragment dialog(HomeActivity home) {
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("CancelDialog");
        return dialog == null || dialog.getView() == null ? null : dialog;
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

    private static JsonObject rideJson() {
        JsonObject ride = new JsonObject();
        ride.add("pick_up_location", place(4.8903, 114.9422, "Gadong"));
        ride.add("drop_off_location", place(4.9442, 114.9281, "Airport"));
        ride.addProperty("payment_method", "cash");
        ride.addProperty("driver_type", "dart_taxi");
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
