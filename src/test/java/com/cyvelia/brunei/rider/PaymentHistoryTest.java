package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.RideDetailActivity;
import com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment;
import com.google.gson.JsonObject;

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
        Store.Transaction refund = new Store.Transaction();
        refund.ride = refunded;
        refund.cost = "$5.00";
        refund.transactionType = "refunded";
        refund.userId = rider.id;
        refund.amount = 5f;
        refund.createdAt = new Date();
        synchronized (backend.store) {
            backend.store.transactions.add(refund);
        }
        HomeActivity home = openPayments(rider);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleView_fragment_shopping_lists);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("+$5.00", price(list, 0));
        assertEquals(R.drawable.bg_transaction_green, shadowOf(price(list.getChildAt(0)).getBackground()).getCreatedFromResId());
        assertEquals(refunded.cost, price(list, 1));
        assertEquals(paid.cost, price(list, 2));
        assertEquals(R.drawable.bg_transaction_red, shadowOf(price(list.getChildAt(2)).getBackground()).getCreatedFromResId());

        list.getChildAt(2).findViewById(R.id.relativeLayout_adapter_transaction).performClick();
        Intent detail = started(home, RideDetailActivity.class);
        RideDetailActivity activity = Robolectric.buildActivity(RideDetailActivity.class, detail).setup().get();
        waitUntil(() -> paid.cost.equals(((TextView) activity.findViewById(R.id.textView_fragment_ride_details_price)).getText().toString()));
    }

    @Test
    public void paymentsLoadTheNextPageNearTheEndOfTheList() throws Exception {
        Store.User rider = newRider();
        for (int i = 0; i <= Store.PAGE_SIZE; i++) {
            pastRide(rider);
        }
        HomeActivity home = openPayments(rider);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleView_fragment_shopping_lists);
        waitUntil(() -> list.getAdapter().getItemCount() == Store.PAGE_SIZE);
        list.smoothScrollToPosition(Store.PAGE_SIZE - 2);
        waitUntil(() -> list.getAdapter().getItemCount() == Store.PAGE_SIZE + 1);
    }

    // ---- helpers

    private HomeActivity openPayments(Store.User rider) throws Exception {
        signIn(rider);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView drawer = (ListView) home.findViewById(R.id.listView_navigation_drawer);
        int position = 0;
        while (!home.getString(R.string.drawer_3).equals(title(drawer, position))) {
            position++;
        }
        drawer.performItemClick(null, position, position);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyPaymentFragment);
        return home;
    }

    private static String title(ListView drawer, int position) {
        View row = drawer.getAdapter().getView(position, null, drawer);
        return ((TextView) row.findViewById(R.id.textView_navigation_drawer_item)).getText().toString();
    }

    private static TextView price(View row) {
        return (TextView) row.findViewById(R.id.textView_price);
    }

    private static String price(RecyclerView list, int position) {
        return price(list.getChildAt(position)).getText().toString();
    }

    /** The next activity the screen started of that class (permission requests are passed over). */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())));
        return intent;
    }

    private Store.Ride pastRide(Store.User rider) {
        JsonObject in = new JsonObject();
        in.add("pick_up_location", place(4.8903, 114.9422, "Jalan Sultan"));
        in.add("drop_off_location", place(4.9442, 114.9281, "Berakas"));
        in.addProperty("payment_method", "cash");
        Store.Ride ride = backend.store.createRide(rider, in);
        Store.User driver = null;
        for (long id = 101; driver == null; id++) {
            driver = backend.store.currentRide(backend.store.users.get(id)) == null ? backend.store.users.get(id) : null;
        }
        backend.store.acceptRide(driver, ride.id);
        backend.store.arrive(driver);
        backend.store.driverReceivedCash(driver);
        backend.store.rate(rider, String.valueOf(ride.id), "5", "");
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
