package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.cyvelia.brunei.rider.view.model.NavigationDrawerModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home's drawer: the rider's name and the entries, which follow the current ride. */
public class NavigationDrawerTest extends AppTest {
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
    public void drawerShowsTheRiderAndItsEntriesAndBookingReturnsToTheBookingScreen() throws Exception {
        signIn(newRider());
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("Siti Rahman", ((TextView) home.findViewById(R.id.textView_navigation_drawer_user_name)).getText().toString());
        assertEquals(Arrays.asList("Book a ride", "My rides", "Free rides", "My profile", "Payment settings", "My payments", "Help", "Log out"),
                entries(home));

        click(home, "My rides");
        waitUntil(() -> current(home) instanceof MyRidesFragment);
        click(home, "Book a ride");
        waitUntil(() -> current(home) instanceof CreateRideFragment);
    }

    @Test
    public void drawerFollowsTheRideAndCancelsItWhileRiding() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        mRide = backend.store.createRide(rider, rideJson());
        HomeActivity home = openHome();
        waitUntil(() -> current(home) instanceof SearchingFragment);
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);
        assertEquals(Arrays.asList("Current ride", "My rides", "Free rides", "My profile", "Payment settings", "My payments", "Help", "Log out"),
                entries(home));

        backend.store.acceptRide(freeDriver(), mRide.id);
        waitUntil(() -> current(home) instanceof RidingFragment);
        assertEquals(Arrays.asList("Current ride", "My rides", "Free rides", "My profile", "Payment settings", "My payments", "Help",
                "Cancel ride", "Log out"), entries(home));
        click(home, "My rides");
        waitUntil(() -> current(home) instanceof MyRidesFragment);
        click(home, "Current ride");
        waitUntil(() -> current(home) instanceof RidingFragment);

        click(home, "Cancel ride");
        waitUntil(() -> dialog(home) != null && dialog(home).getView().findViewById(R.id.editText_comment).isShown());
        ((EditText) dialog(home).getView().findViewById(R.id.editText_comment)).setText("Found another way");
        dialog(home).getView().findViewById(R.id.button_ok).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        assertEquals("canceled", mRide.status);
        assertEquals("Found another way", mRide.cancelReason);
        assertEquals("Book a ride", entries(home).get(0));
        assertEquals(8, entries(home).size());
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

    /** The drawer's entry titles, in order. */
    private static List<String> entries(HomeActivity home) {
        ListAdapter adapter = ((ListView) home.findViewById(R.id.listView_navigation_drawer)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((NavigationDrawerModel) adapter.getItem(i)).getTitle(home));
        }
        return titles;
    }

    /** Taps the drawer entry with this title. */
    private static void click(HomeActivity home, String title) {
        ListView list = (ListView) home.findViewById(R.id.listView_navigation_drawer);
        int position = entries(home).indexOf(title);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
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
