/*
 * Checks the My payments list against transactions kept in the test backend's store. The first
 * test adds a refund transaction by hand next to two past rides. It checks the sign, the color and
 * the order of each row, then opens a row's ride detail. The second test builds one ride more than
 * two pages, so scrolling loads a second page and then a third page with a single row. The price
 * helpers read only rows that are laid out, because they work from child views.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.RideDetailActivity;
import com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

/** My payments (drawer): the rider's transactions, page by page, each opening its ride. */
public class PaymentHistoryTest extends AppTest {

    @Test
    public void paymentsListThePaidAndRefundedRidesAndARowOpensItsRide() throws Exception {
        Store.User rider = newRider();
        Store.Ride paid = pastRide(rider);
        Store.Ride refunded = pastRide(rider);
        // The refund is built by hand for the second ride and has no ride of its own. Its amount
        // and cost are set to match ($5.00).
        Store.Transaction refund = new Store.Transaction();
        refund.ride = refunded;
        refund.cost = "$5.00";
        refund.transactionType = "refunded";
        refund.userId = rider.id;
        refund.amount = 5f;
        refund.createdAt = new Date();
        // The add holds the store's monitor, so it does not interleave with other code that locks
        // the same store.
        synchronized (backend.store) {
            backend.store.transactions.add(refund);
        }
        HomeActivity home = openFromDrawer(rider, R.string.drawer_3, MyPaymentFragment.class).get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleView_fragment_shopping_lists);
        // Three rows: the refund plus one row for each of the two past rides.
        waitUntil(() -> list.getChildCount() == 3);
        // The refund shows with a leading "+" and a green background. It comes first, so the rows
        // run in reverse order of creation.
        assertEquals("+$5.00", price(list, 0));
        assertEquals(R.drawable.bg_transaction_green, shadowOf(price(list.getChildAt(0)).getBackground()).getCreatedFromResId());
        assertEquals(refunded.cost, price(list, 1));
        assertEquals(paid.cost, price(list, 2));
        // A paid ride shows its cost as is, on a red background.
        assertEquals(R.drawable.bg_transaction_red, shadowOf(price(list.getChildAt(2)).getBackground()).getCreatedFromResId());

        // Row 2 is the paid ride. Robolectric only records the intent a click starts, so the
        // detail activity is built from that intent.
        list.getChildAt(2).findViewById(R.id.relativeLayout_adapter_transaction).performClick();
        Intent detail = started(home, RideDetailActivity.class);
        RideDetailActivity activity = Robolectric.buildActivity(RideDetailActivity.class, detail).setup().get();
        waitUntil(() -> paid.cost.equals(text(activity, R.id.textView_fragment_ride_details_price)));
    }

    @Test
    public void paymentsLoadTheNextPageNearTheEndOfTheList() throws Exception {
        Store.User rider = newRider();
        // The loop bound is inclusive, so it makes 2 * PAGE_SIZE + 1 rides. For example, a
        // PAGE_SIZE of 10 gives 21 rides, and the last page holds one.
        for (int i = 0; i <= 2 * Store.PAGE_SIZE; i++) {
            pastRide(rider);
        }
        HomeActivity home = openFromDrawer(rider, R.string.drawer_3, MyPaymentFragment.class).get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleView_fragment_shopping_lists);
        waitUntil(() -> list.getAdapter().getItemCount() == Store.PAGE_SIZE);
        // Scrolling to the second-to-last loaded row is enough to request the next page, so the
        // fetch happens near the end, not only at it.
        list.smoothScrollToPosition(Store.PAGE_SIZE - 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 * Store.PAGE_SIZE);
        list.smoothScrollToPosition(2 * Store.PAGE_SIZE - 1);
        // The extra ride is the single item on the third page.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 * Store.PAGE_SIZE + 1);
    }

    // ---- helpers

    private static TextView price(View row) {
        return (TextView) row.findViewById(R.id.textView_price);
    }

    /**
     * position is a child index, not an adapter position, so it works only for rows that are on
     * screen.
     */
    private static String price(RecyclerView list, int position) {
        return price(list.getChildAt(position)).getText().toString();
    }
}
