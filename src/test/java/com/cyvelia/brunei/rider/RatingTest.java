/*
 * Opens the rating screen that Home starts for a rider whose ride has ended. It then checks what
 * the screen shows and sends. finishedRide takes a ride through its steps in order: create,
 * accept, arrive, then end paid in cash. openRating signs in, grants location, builds Home and
 * follows the intent Home starts. One test sends stars and a comment and expects Home next. The
 * other checks the share chooser's subject and text against the app's own string resources.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.RatingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Rating the driver of the finished ride, and sharing the ride. */
public class RatingTest extends AppTest {

    @Test
    public void starsAndCommentAreSentAndHomeOpens() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = finishedRide(rider);
        RatingActivity rating = openRating(rider);
        assertEquals(ride.driver.firstName + " " + ride.driver.lastName, text(rating, R.id.textView_rating_driver_name));
        assertEquals(ride.cost, text(rating, R.id.textView_rating_price));

        ((RatingBar) rating.findViewById(R.id.ratingBar_rating)).setRating(4);
        ((EditText) rating.findViewById(R.id.editText_rating_comment)).setText("Smooth ride ");
        rating.findViewById(R.id.button_rating_finish).performClick();
        // Finishing starts Home; the test reads the intent and does not build the activity.
        Intent home = nextScreen(rating);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The rating ends up as the ride's score in the store, as an Integer.
        assertEquals(Integer.valueOf(4), ride.score);
        assertEquals("Smooth ride", ride.comment);
    }

    @Test
    public void shareSendsTheShareMessage() throws Exception {
        Store.User rider = newRider();
        Store.Ride ride = finishedRide(rider);
        RatingActivity rating = openRating(rider);
        rating.findViewById(R.id.button_rating_share).performClick();
        Intent chooser = nextScreen(rating);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject is share_message filled with the rider's first name, the distance as text
        // and the driver's full name.
        assertEquals(rating.getString(R.string.share_message, rider.firstName, String.valueOf(ride.distance),
                ride.driver.firstName + " " + ride.driver.lastName), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(rating.getString(R.string.sharing_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Home opens the rating of the rider's finished ride. */
    private RatingActivity openRating(Store.User rider) throws Exception {
        signIn(rider);
        // Fine location is granted before Home is built, so Home sees the permission from its
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Because the ride has ended, the first screen Home starts must be the rating.
        Intent intent = nextScreen(home);
        assertEquals(RatingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
    }

    /** A ride taken by a free driver and paid in cash at its end. */
    private Store.Ride finishedRide(Store.User rider) {
        // Each store step needs the one before it: a ride must be accepted before the driver
        // arrives, and reached before it ends.
        Store.Ride ride = backend.store.createRide(rider, rideJson());
        Store.User driver = freeDriver();
        backend.store.acceptRide(driver, ride.id);
        backend.store.arrive(driver);
        backend.store.endRide(driver, "cash");
        return ride;
    }
}
