/*
 * Drives the free-rides and help screens of Home through the drawer against the stub backend's
 * store, and checks what they show and start. Each test opens a fresh rider on the chosen drawer
 * entry with openFromDrawer and waits on the offers RecyclerView. Rows are reached through row,
 * which scrolls a position into view before reading its view holder. The offers list puts a
 * referral-code header at position 0, so an offer at store index i sits at adapter position i + 1.
 * One test grows the shared store's offer list and puts it back in a finally block.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.HelpFragment;
import com.cyvelia.brunei.rider.view.fragment.RideLocationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideOffersFragment;
import com.cyvelia.brunei.rider.view.fragment.RideSummaryFragment;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Free rides and help from the drawer. */
public class FreeRidesTest extends AppTest {

    @Test
    public void offersListAndTheReferralCodeIsShared() throws Exception {
        Store.User rider = newRider();
        HomeActivity home = openFromDrawer(rider, R.string.drawer_2, RideOffersFragment.class).get();
        RecyclerView offers = (RecyclerView) home.findViewById(R.id.recycleView);
        // The extra one in the expected count is the referral header row ahead of the offers.
        waitUntil(() -> offers.getAdapter().getItemCount() == 1 + backend.store.freeRides.size());
        assertEquals(home.getString(R.string.user_random, rider.referralCode),
                ((TextView) row(offers, 0).findViewById(R.id.TVuserRandom)).getText().toString());
        // Store index 1 is shown at adapter position 2 because the header takes position 0.
        assertEquals(backend.store.freeRides.get(1).name,
                ((TextView) row(offers, 2).findViewById(R.id.textView_title)).getText().toString());

        row(offers, 0).findViewById(R.id.BTshare).performClick();
        // The share button is expected to start an ACTION_SEND intent whose text is the share
        // message followed directly by the rider's code.
        Intent share = started(home, Intent.ACTION_SEND);
        assertEquals(home.getString(R.string.share_reeral_code_content) + rider.referralCode, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theNextPageComesAfterTheRowsShown() throws Exception {
        List<Store.FreeRide> more = new ArrayList<>();
        // Tops the offer list up to PAGE_SIZE + 2 offers. If PAGE_SIZE were 10 with 3 offers
        // already stored, 9 are added, the first page shows 11 rows and the second brings the
        // total to 13. If the store already holds that many, nothing is added.
        for (int i = backend.store.freeRides.size(); i < Store.PAGE_SIZE + 2; i++) {
            Store.FreeRide offer = new Store.FreeRide();
            offer.id = 1000 + i;
            offer.name = "Offer " + i;
            more.add(offer);
        }
        backend.store.freeRides.addAll(more);
        try {
            HomeActivity home = openFromDrawer(newRider(), R.string.drawer_2, RideOffersFragment.class).get();
            RecyclerView offers = (RecyclerView) home.findViewById(R.id.recycleView);
            // Only one page is loaded at first: the header plus PAGE_SIZE offers.
            waitUntil(() -> offers.getAdapter().getItemCount() == 1 + Store.PAGE_SIZE);
            row(offers, Store.PAGE_SIZE);
            // Scrolling to the last loaded position is what makes the list ask for the next page.
            offers.smoothScrollToPosition(Store.PAGE_SIZE);
            waitUntil(() -> offers.getAdapter().getItemCount() == 1 + backend.store.freeRides.size());
            // The last offer, at store index last - 1, appears at adapter position last because of
            // the header.
            int last = backend.store.freeRides.size();
            assertEquals(backend.store.freeRides.get(last - 1).name,
                    ((TextView) row(offers, last).findViewById(R.id.textView_title)).getText().toString());
        } finally {
            // Removes exactly the added offers, even after a failed assertion, so the store's
            // offer list is as it was before the test.
            backend.store.freeRides.removeAll(more);
        }
    }

    @Test
    public void bookingAnOfferShowsItFreeOnTheSummary() throws Exception {
        // Location permission is granted up front, since the booking flow below waits for a
        // location in the ride view model.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Store.User rider = newRider();
        HomeActivity home = openFromDrawer(rider, R.string.drawer_2, RideOffersFragment.class).get();
        RecyclerView offers = (RecyclerView) home.findViewById(R.id.recycleView);
        waitUntil(() -> offers.getAdapter().getItemCount() == 1 + backend.store.freeRides.size());
        row(offers, 2).findViewById(R.id.button_book).performClick();

        // The instanceof check runs first, so the cast to SelectMapFragment only happens on the
        // location step; the map must be ready before moving on.
        waitUntil(() -> step(home) instanceof RideLocationFragment && ((SelectMapFragment) step(home)).getMap() != null);
        waitUntil(() -> component().rideViewModel().getLocation() != null);
        step(home).getView().findViewById(R.id.button_next).performClick();
        // Runs the main-thread work posted by the next button so the summary step gets attached.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> step(home) instanceof RideSummaryFragment && step(home).getView() != null);
        // A booked offer shows the free label instead of a price, and the offer at store index 1
        // supplies the destination.
        assertEquals(home.getString(R.string.free), text(step(home), R.id.textView_price));
        assertEquals(backend.store.freeRides.get(1).dropOffLocation.displayAddress,
                text(step(home), R.id.textView_destination_address));
    }

    @Test
    public void helpShowsTheHelpPage() throws Exception {
        HomeActivity home = openFromDrawer(newRider(), R.string.drawer_6, HelpFragment.class).get();
        assertEquals(home.getString(R.string.drawer_6), String.valueOf(home.getSupportActionBar().getTitle()));
    }

    // ---- helpers

    /** The row at that adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        // RecyclerView only keeps view holders for laid-out positions, so the position is scrolled
        // to first, and findViewHolderForAdapterPosition is read only once it stops returning
        // null.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
