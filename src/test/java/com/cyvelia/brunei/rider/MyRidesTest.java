/*
 * Tests the My rides screen opened from Home's drawer, whose ViewPager holds the history, upcoming
 * and favourites tabs at indexes 0, 1 and 2. Each test seeds rides for a fresh rider in the stub
 * store and opens the screen through openMyRides. It finds a tab's list with list and its first
 * row with row, then acts on the row and waits for the store and the list to agree. mHome keeps
 * the controller so deny can answer the permission prompt the call test triggers.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.FavoritesFragment;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.RideHistoryFragment;
import com.cyvelia.brunei.rider.view.fragment.UpcomingRideFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** My rides (drawer): the history, upcoming and favourite tabs and what their rows do. */
public class MyRidesTest extends AppTest {
    /**
     * Set by openMyRides and read by deny to answer permission requests on Home.
     */
    private ActivityController<HomeActivity> mHome;

    @Test
    public void historyFavouriteShowsInFavouritesAndUnfavouriteEmptiesThem() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = pastRide(rider);
        HomeActivity home = openMyRides(rider);
        RecyclerView history = list(home, RideHistoryFragment.class);
        View row = row(history, 0);
        // The history row shows the ride's cost string unchanged as its price.
        assertEquals(ride.cost, ((TextView) row.findViewById(R.id.textView_price)).getText().toString());

        row.findViewById(R.id.imageView_favorite).performClick();
        // Boolean.TRUE.equals also copes with a null isFavorite while the request is pending.
        waitUntil(() -> Boolean.TRUE.equals(ride.isFavorite));

        // Index 2 is the favourites tab.
        pager(home).setCurrentItem(2);
        RecyclerView favourites = list(home, FavoritesFragment.class);
        row(favourites, 0).findViewById(R.id.imageView_favorite).performClick();
        View empty = tab(home, FavoritesFragment.class).getView().findViewById(R.id.textView_fragment_ride_favorites);
        // Unfavouriting clears the flag in the store and shows the tab's empty-state text once the
        // list is empty.
        waitUntil(() -> Boolean.FALSE.equals(ride.isFavorite) && empty.getVisibility() == View.VISIBLE);
        assertEquals(0, favourites.getAdapter().getItemCount());
    }

    @Test
    public void historyLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        Store.User rider = newRider();
        // The loop is inclusive, so PAGE_SIZE + 1 rides are created. With a page size of 10 that
        // is 11 rides: 10 on the first page and 1 on the next.
        for (int i = 0; i <= Store.PAGE_SIZE; i++) {
            pastRide(rider);
        }
        HomeActivity home = openMyRides(rider);
        RecyclerView history = list(home, RideHistoryFragment.class);
        waitUntil(() -> history.getAdapter().getItemCount() == Store.PAGE_SIZE);
        // Scrolling to the last row of the first page triggers the load of the next page.
        history.smoothScrollToPosition(Store.PAGE_SIZE - 1);
        waitUntil(() -> history.getAdapter().getItemCount() == Store.PAGE_SIZE + 1);
    }

    @Test
    public void rebookOpensTheBookingAtItsSummary() throws Exception {
        Store.User rider = newRider();
        pastRide(rider);
        HomeActivity home = openMyRides(rider);
        row(list(home, RideHistoryFragment.class), 0).findViewById(R.id.button_rebook).performClick();
        waitUntil(() -> current(home) instanceof CreateRideFragment);
        // Rebooking opens the booking flow already at its summary step, which the action bar title
        // shows.
        waitUntil(() -> home.getString(R.string.summary).equals(String.valueOf(home.getSupportActionBar().getTitle())));
    }

    @Test
    public void upcomingRideIsCancelledWithTheTypedReason() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = upcomingRide(rider);
        HomeActivity home = openMyRides(rider);
        // Index 1 is the upcoming tab.
        pager(home).setCurrentItem(1);
        RecyclerView upcoming = list(home, UpcomingRideFragment.class);
        row(upcoming, 0).findViewById(R.id.button_cancel).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText reason = (EditText) dialog.findViewById(R.id.editText_dialog_input);

        // Confirming with an empty reason is refused with an error on the input.
        dialog.findViewById(R.id.button_dialog_input_ok).performClick();
        assertEquals(home.getString(R.string.error_field_not_valid), reason.getError().toString());

        reason.setText("Plans changed");
        dialog.findViewById(R.id.button_dialog_input_ok).performClick();
        // A typed reason cancels the ride in the store and removes it from the upcoming list.
        waitUntil(() -> "canceled".equals(ride.status) && upcoming.getAdapter().getItemCount() == 0);
        assertEquals("Plans changed", ride.cancelReason);
    }

    @Test
    public void callingTheDriverCallsWithThePermissionAndDialsWithout() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = upcomingRide(rider);
        // Accepting gives the ride a driver, whose prefix and mobile number make up the number
        // called below.
        backend.store.acceptRide(freeDriver(), ride.id);
        HomeActivity home = openMyRides(rider);
        pager(home).setCurrentItem(1);
        RecyclerView upcoming = list(home, UpcomingRideFragment.class);
        String phone = ride.driver.prefixPhone + ride.driver.mobilePhone;

        row(upcoming, 0).findViewById(R.id.textview_ride_upcoming_adapter_call).performClick();
        // The call link opens a confirmation dialog, and its positive button starts the call path.
        callDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission it is asked for (the prompt pauses Home); refused, the dialer opens.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        deny(mHome, Manifest.permission.CALL_PHONE);
        // Refusing CALL_PHONE falls back to ACTION_DIAL with a tel: Uri, which needs no
        // permission.
        assertEquals("tel:" + phone, started(home, Intent.ACTION_DIAL).getDataString());

        // Once the permission is granted, the same tap places the call directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(upcoming, 0).findViewById(R.id.textview_ride_upcoming_adapter_call).performClick();
        callDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:" + phone, started(home, Intent.ACTION_CALL).getDataString());
    }

    // ---- helpers

    private HomeActivity openMyRides(Store.User rider) throws Exception {
        mHome = openFromDrawer(rider, R.string.drawer_1, MyRidesFragment.class);
        return mHome.get();
    }

    private static ViewPager pager(HomeActivity home) {
        return (ViewPager) home.findViewById(R.id.viewPager_my_rides);
    }

    private static Fragment tab(HomeActivity home, Class<? extends Fragment> type) throws Exception {
        MyRidesFragment myRides = (MyRidesFragment) current(home);
        for (Fragment f : myRides.getChildFragmentManager().getFragments()) {
            // A tab counts only once its view exists; until then null is returned and list keeps
            // waiting.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView list(HomeActivity home, Class<? extends Fragment> type) throws Exception {
        waitUntil(() -> tab(home, type) != null);
        View root = tab(home, type).getView();
        // The upcoming tab uses its own RecyclerView id; the other tabs share recycleView.
        int id = type == UpcomingRideFragment.class ? R.id.recycleView_fragment_upcoming_ride : R.id.recycleView;
        return (RecyclerView) root.findViewById(id);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Child index matches adapter position only while the list is not scrolled, which holds
        // because every caller asks for position 0.
        waitUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static AlertDialog callDialog() {
        // Returns the latest dialog shown, which after a call tap is the call confirmation.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Store.Ride upcomingRide(Store.User rider) {
        JsonObject in = rideJson();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // planned_at is set 24 hours ahead, 86,400,000 ms, formatted in UTC with a numeric offset
        // such as +0000, so the ride appears in the upcoming tab.
        in.addProperty("planned_at", f.format(new Date(System.currentTimeMillis() + 24 * 3600_000L)));
        return backend.store.createRide(rider, in);
    }
}
