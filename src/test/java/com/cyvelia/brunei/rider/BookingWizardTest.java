/*
 * Exercises the booking wizard inside Home against the backend. Each test opens the pickup step
 * for a new signed-in rider with fine-location permission. It then drives searches, map drags, a
 * location fix, the step strip, the summary controls and the ride request, and compares the app's
 * RideViewModel, views, toasts and dialogs with what the backend store computes or records.
 * openPickup, openSummary and waitForStep keep the order: a step is used only after its view and
 * map exist and its first address has arrived, and each click idles the main looper before the
 * next.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import backend.Store;

import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.helper.StrollDateHelper;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.RideDestinationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideLocationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideSummaryFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.cyvelia.brunei.rider.view.fragment.SelectMapFragment;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

/**
 * The booking wizard from Home: pickup and destination (map drag, search, drivers near),
 * favorite places, the location fix that re-centres the pickup, the ride summary (estimate,
 * pick-up time, note, coupon, surge) and the ride request.
 */
public class BookingWizardTest extends AppTest {

    /**
     * Where the pickup step opens: right after openPickup, the first test expects the address of
     * the place nearest this point and the drivers near it.
     */
    private static final LatLng DEFAULT = new LatLng(4.8973, 114.9364);

    /**
     * Set by openPickup, which every test calls directly or through openSummary.
     */
    private Store.User mRider;
    private HomeActivity mHome;

    @Test
    public void pickupFollowsTheMapDragWithTheAddressAndDriversThere() throws Exception {
        Fragment pickup = openPickup();
        assertEquals(backend.store.nearestPlace(DEFAULT.latitude, DEFAULT.longitude).displayAddress(), searchText(pickup));
        // Driver markers arrive after the step opens, so this waits until their count matches the
        // backend's driversNear list for the same point.
        waitUntil(() -> markers(pickup) == backend.store.driversNear(DEFAULT.latitude, DEFAULT.longitude, null).size());
        // Guards against a match where both counts are zero.
        assertTrue(markers(pickup) > 0);

        final LatLng gadong = new LatLng(4.9050, 114.9170);
        // Simulates a finger drag with the camera moved to Gadong in between, so the app receives
        // the move as a user gesture.
        drag(pickup, gadong);

        final String address = backend.store.nearestPlace(gadong.latitude, gadong.longitude).displayAddress();
        // The reverse lookup for the new centre arrives later, so the test waits for the search
        // field to show the backend's nearest address.
        waitUntil(() -> address.equals(searchText(pickup)));
        // The view model's pickup is the exact dragged point, not the place found for it.
        assertEquals(gadong, component().rideViewModel().getLocation().getLatLng());
        waitUntil(() -> markers(pickup) == backend.store.driversNear(gadong.latitude, gadong.longitude, null).size());
    }

    @Test
    public void pickupIsChosenBySearch() throws Exception {
        Fragment pickup = openPickup();
        // pick returns the backend's record for the chosen hit, so the view model and camera can
        // be compared with its coordinates.
        Store.Place mosque = pick(pickup, "mosque");
        LatLng point = new LatLng(mosque.latitude, mosque.longitude);
        waitUntil(() -> point.equals(component().rideViewModel().getLocation().getLatLng()));
        assertEquals(mosque.displayAddress(), searchText(pickup));
        // Choosing a hit also moves the map's camera onto the place.
        assertEquals(point, map(pickup).getCameraPosition().target);
    }

    @Test
    public void destinationIsChosenBySearchAndBothShowOnTheSummary() throws Exception {
        Fragment pickup = openPickup();
        // Captured before leaving the step; the summary must show this same pickup text.
        String from = searchText(pickup);
        click(pickup, R.id.button_next);
        Fragment destination = waitForStep(RideDestinationFragment.class);
        // The destination step also fills its field with a first address; the test waits for it
        // before searching, as openSummary does.
        waitUntil(() -> searchText(destination).length() > 0);
        Store.Place airport = pick(destination, "airport");
        // Compares display addresses, because the view model's destination holds the address as a
        // field.
        waitUntil(() -> airport.displayAddress().equals(component().rideViewModel().getDestination().displayAddress));

        click(destination, R.id.button_next);
        Fragment summary = waitForStep(RideSummaryFragment.class);
        assertEquals(from, text(summary, R.id.textView_location_address));
        assertEquals(airport.displayAddress(), text(summary, R.id.textView_destination_address));
    }

    @Test
    public void searchedPlaceIsMadeFavoriteAndUnfavorite() throws Exception {
        Fragment pickup = openPickup();
        search(pickup, "museum");
        final String id = placeIdOfFirstHit(pickup);
        row(pickup, 0).findViewById(R.id.imageView_location_search_favorite).performClick();
        // The favorite is saved by a background call, so this polls the backend store.
        waitUntil(() -> backend.store.isFavoritePlace(mRider, id));

        // A new search shows the place with the favorite flag the ride service keeps.
        search(pickup, "");
        // The empty search above waits for zero rows, so these rows come from a new query and
        // carry the flag the backend now holds.
        search(pickup, "museum");
        // star yields the drawable's resource id, so the filled icon means the favorite flag came
        // back.
        assertEquals(R.drawable.ic_favorite, star(row(pickup, 0)));

        row(pickup, 0).findViewById(R.id.imageView_location_search_favorite).performClick();
        // Tapping the star again switches the row's drawable to ic_unfavorite once the backend
        // call finishes.
        waitUntil(() -> star(row(pickup, 0)) == R.drawable.ic_unfavorite);
        assertFalse(backend.store.isFavoritePlace(mRider, id));
    }

    @Test
    public void locationFixRecentresThePickup() throws Exception {
        Fragment pickup = openPickup();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(4.9440);
        fix.setLongitude(114.9280);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // The fix carries accuracy, wall-clock time and elapsed-realtime time, as a provider's fix
        // does.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow location manager hands the fix to the app's registered location listeners.
        shadowOf(locationManager).simulateLocation(fix);

        final String address = backend.store.nearestPlace(4.9440, 114.9280).displayAddress();
        waitUntil(() -> address.equals(searchText(pickup)));
        // The fix moves the camera to exactly its coordinates.
        assertEquals(new LatLng(4.9440, 114.9280), map(pickup).getCameraPosition().target);
    }

    @Test
    public void nextWithoutAPlaceShowsTheStepsError() throws Exception {
        Fragment pickup = openPickup();
        // With the search cleared no pickup is chosen, so next shows the location toast and the
        // wizard stays on the pickup step.
        click(pickup, R.id.button_location_search_clear);
        click(pickup, R.id.button_next);
        assertEquals(mHome.getString(R.string.please_select_your_location), ShadowToast.getTextOfLatestToast());
        assertTrue(step(mHome) instanceof RideLocationFragment);

        pick(pickup, "mosque");
        // Waits for the chosen place to reach the view model before moving on.
        waitUntil(() -> component().rideViewModel().getLocation() != null);
        click(pickup, R.id.button_next);
        Fragment destination = waitForStep(RideDestinationFragment.class);
        waitUntil(() -> searchText(destination).length() > 0);
        click(destination, R.id.button_location_search_clear);
        // Same check on the destination step: a cleared field gives the destination toast and
        // keeps the step.
        click(destination, R.id.button_next);
        assertEquals(mHome.getString(R.string.please_select_your_destination), ShadowToast.getTextOfLatestToast());
        assertTrue(step(mHome) instanceof RideDestinationFragment);
    }

    @Test
    public void stepStripKeepsTheStepsInOrder() throws Exception {
        Fragment pickup = openPickup();
        click(pickup, R.id.button_location_search_clear);
        // Strip positions count from zero; tapping position 1 with no pickup is refused with the
        // location toast.
        tapStep(1);
        assertEquals(mHome.getString(R.string.please_select_your_location), ShadowToast.getTextOfLatestToast());
        // The location step is shown again, and picks the place at the map centre.
        waitForStep(RideLocationFragment.class);
        // Once the location step is back it takes the place at the map centre, which clears the
        // pickup check for the next tap.
        waitUntil(() -> component().rideViewModel().getLocation() != null);
        // Position 2 now fails on the destination instead, because no destination has been chosen
        // yet.
        tapStep(2);
        assertEquals(mHome.getString(R.string.please_select_your_destination), ShadowToast.getTextOfLatestToast());
        waitForStep(RideDestinationFragment.class);
    }

    // ---------------------------------------------------------------- summary and request

    @Test
    public void summaryShowsTheEstimateAndTakesAPickUpTimeAndANote() throws Exception {
        Fragment summary = openSummary("mosque", "museum");
        RideViewModel ride = component().rideViewModel();
        // The dart_taxi price from the backend's own estimate for the view model's two points; the
        // summary must show the same string.
        String taxiPrice = backend.store.estimate(ride.getLocation().latitude, ride.getLocation().longitude,
                ride.getDestination().latitude, ride.getDestination().longitude)
                .getAsJsonObject("prices").getAsJsonObject("dart_taxi").get("price").getAsString();
        click(summary, R.id.button_fragment_select_summary_dart_taxi);
        assertEquals(taxiPrice, text(summary, R.id.textView_price));
        assertEquals(mHome.getString(R.string.price_estimate), text(summary, R.id.textview_fragment_select_summary_price_label));
        // The chosen vehicle type's button is marked selected.
        assertTrue(summary.getView().findViewById(R.id.button_fragment_select_summary_dart_taxi).isSelected());

        // Tomorrow at 10:30, so the time is in the future whenever the test runs.
        Calendar later = tomorrowAt(10, 30);
        pickUpLater(summary, later);
        assertEquals(later.getTime(), ride.getDate());
        // The summary shows the time as StrollDateHelper formats it for this context.
        assertEquals(StrollDateHelper.dateTimeToShortString(mHome, later.getTime()), text(summary, R.id.textView_pick_up_later));

        writeNote(summary, "Gate 2");
        assertEquals("Gate 2", text(summary, R.id.textview_select_summary_fragment_notes_to_driver));
        // The map is visible again after the note editor closes.
        assertEquals(View.VISIBLE, summary.getView().findViewById(R.id.map).getVisibility());
    }

    @Test
    public void validCouponShowsItsDiscountAndTurnsGreen() throws Exception {
        Fragment summary = openSummary("mosque", "museum");
        EditText coupon = (EditText) summary.getView().findViewById(R.id.edittext_select_summary_fragment_discount_coupon);
        coupon.setText("WELCOME1");
        // setText sets off the app's coupon check; the code reaches the view model only once the
        // backend accepts it.
        waitUntil(() -> "WELCOME1".equals(component().rideViewModel().getCouponCode()));
        // The latest dialog shows the coupon's discount.
        assertEquals("20%", message(ShadowDialog.getLatestDialog()));
        // An accepted code is drawn in the green switch colour.
        assertEquals(color(R.color.green_switch), coupon.getCurrentTextColor());
    }

    @Test
    public void rejectedCouponTurnsRedOnlyAtEightCharacters() throws Exception {
        Fragment summary = openSummary("mosque", "museum");
        final EditText coupon = (EditText) summary.getView().findViewById(R.id.edittext_select_summary_fragment_discount_coupon);
        coupon.setText("NOTACODE");
        // An eight-character code that is refused turns red.
        waitUntil(() -> coupon.getCurrentTextColor() == color(R.color.red_switch));
        coupon.setText("NOTCODE");
        // Dropping to seven characters brings back the black text, and no coupon code is kept in
        // the view model.
        waitUntil(() -> coupon.getCurrentTextColor() == color(R.color.black_text));
        assertEquals(null, component().rideViewModel().getCouponCode());
    }

    @Test
    public void surgeAcceptedRequestsTheRide() throws Exception {
        Fragment summary = openSummary("mosque", "airport");
        // A payment method must be saved first; requestErrorsAreShown shows that next refuses
        // without one.
        component().creditCardController().savePaymentMethod("credit");
        // Precondition: the backend's estimate for this route is flagged as a surge, so next opens
        // the surge dialog.
        assertTrue(component().rideViewModel().getCost().isSurge);
        click(summary, R.id.button_next);
        Fragment surge = summary.getFragmentManager().findFragmentByTag("surge_area_dialog");
        // The dialog shows the same price as the view model's cost.
        assertEquals(component().rideViewModel().getCost().price, text(surge, R.id.textView_dialog_surgeArea_price));

        click(surge, R.id.button_dialog_surgeArea_accept);
        // Accepting the surge sends the request; Home then shows SearchingFragment while the
        // backend ride waits for a driver.
        waitUntil(() -> current(mHome) instanceof SearchingFragment);
        assertEquals("waiting_for_driver", backend.store.currentRide(mRider).status);
    }

    @Test
    public void surgeDeclinedStartsTheBookingAgain() throws Exception {
        Fragment summary = openSummary("mosque", "airport");
        component().creditCardController().savePaymentMethod("credit");
        Fragment wizard = current(mHome);
        click(summary, R.id.button_next);
        Fragment surge = summary.getFragmentManager().findFragmentByTag("surge_area_dialog");

        click(surge, R.id.button_dialog_surgeArea_cancel);
        // Declining replaces the wizard with a new CreateRideFragment instance, which is why the
        // old one is compared by identity.
        waitUntil(() -> current(mHome) instanceof CreateRideFragment && current(mHome) != wizard);
        assertEquals(null, component().rideViewModel().getLocation());
        // The pickup is cleared and no ride was created in the backend.
        assertEquals(null, backend.store.currentRide(mRider));
    }

    @Test
    public void rideRequestedNowWaitsForADriver() throws Exception {
        Fragment summary = openSummary("mosque", "museum");
        component().creditCardController().savePaymentMethod("credit");
        writeNote(summary, "Gate 2");
        ((EditText) summary.getView().findViewById(R.id.edittext_select_summary_fragment_discount_coupon)).setText("WELCOME1");
        // The coupon must be accepted before next, or it is not sent with the ride.
        waitUntil(() -> "WELCOME1".equals(component().rideViewModel().getCouponCode()));

        click(summary, R.id.button_next);
        waitUntil(() -> current(mHome) instanceof SearchingFragment);
        Store.Ride ride = backend.store.currentRide(mRider);
        // Every summary input reaches the backend's ride record, including the note, the coupon
        // and the payment method.
        assertEquals("waiting_for_driver", ride.status);
        assertEquals("dart_taxi", ride.driverType);
        assertEquals("credit", ride.paymentMethod);
        assertEquals("Gate 2", ride.note);
        assertEquals("WELCOME1", ride.couponCode);
    }

    @Test
    public void ridePlannedLaterShowsThePlannedDialog() throws Exception {
        Fragment summary = openSummary("mosque", "museum");
        // Cash here checks that this method is carried through to a planned ride as well.
        component().creditCardController().savePaymentMethod("cash");
        Calendar later = tomorrowAt(9, 15);
        pickUpLater(summary, later);

        click(summary, R.id.button_next);
        // A planned ride ends with an info dialog rather than the searching screen.
        waitUntil(() -> info(mHome, R.id.textView_dialog_info_content) != null);
        Store.Ride ride = backend.store.currentRide(mRider);
        assertEquals("upcoming", ride.status);
        // Exact equality holds because tomorrowAt zeroes the seconds and milliseconds.
        assertEquals(later.getTime(), ride.plannedAt);
        assertEquals("cash", ride.paymentMethod);
        // The message is built from the app's own format string, with the day as "EEEE dd MMM" and
        // the time as "HH:mm".
        assertEquals(mHome.getString(R.string.fragment_create_ride_future_ride_message,
                DateFormat.format("EEEE dd MMM", later.getTime()), DateFormat.format("HH:mm", later.getTime())),
                info(mHome, R.id.textView_dialog_info_content));
        // The wizard stays on screen after a planned ride.
        assertTrue(current(mHome) instanceof CreateRideFragment);
    }

    @Test
    public void requestErrorsAreShown() throws Exception {
        Fragment summary = openSummary("mosque", "museum");
        click(summary, R.id.button_next);
        // No payment method has been saved in the app's controller yet, so next gives this toast
        // straight away.
        assertEquals(mHome.getString(R.string.error_no_payment_method), ShadowToast.getTextOfLatestToast());

        // The picker opens on the present minute, which has begun by the time the ride is asked.
        component().creditCardController().savePaymentMethod("credit");
        pickUpLater(summary, null);
        click(summary, R.id.button_next);
        // This toast is checked by polling, unlike the first.
        waitUntil(() -> mHome.getString(R.string.error_past_date_for_future_ride).equals(ShadowToast.getTextOfLatestToast()));

        User user = component().sharedPreference().readUser();
        user.isPaymentRejected = true;
        // Writes the stored user back with the rejected flag, so the app reads it on the next
        // request.
        component().sharedPreference().writeUser(user);
        // Switching back to now removes the past-date error, so the rejected flag is the only
        // remaining obstacle.
        click(summary, R.id.button_pick_up_now);
        click(summary, R.id.button_next);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(mHome.getString(R.string.payment_chooser_dialog_title), message(ShadowDialog.getLatestDialog()));
        // The payment chooser is shown instead of a request, and the backend has no ride for the
        // rider.
        assertEquals(null, backend.store.currentRide(mRider));
    }

    @Test
    public void rejectedCardStopsThePickupStep() throws Exception {
        Fragment pickup = openPickup();
        User user = component().sharedPreference().readUser();
        user.isPaymentRejected = true;
        // Marks the card as rejected before next, so the check is hit on the first step.
        component().sharedPreference().writeUser(user);
        click(pickup, R.id.button_next);
        assertEquals(mHome.getString(R.string.invalid_credit_card_dialog_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
        // The invalid-card dialog appears and the wizard does not move past the pickup step.
        assertTrue(step(mHome) instanceof RideLocationFragment);
    }

    // ---------------------------------------------------------------- helpers

    /** Home with a signed-in rider, on the pickup step once its first reverse lookup has landed. */
    private Fragment openPickup() throws Exception {
        // Granted before Home is built, so the pickup step can use the location from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mRider = newRider();
        signIn(mRider);
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the step exists with its view and map, then until the first reverse lookup
        // has filled the search field.
        final Fragment pickup = waitForStep(RideLocationFragment.class);
        waitUntil(() -> searchText(pickup).length() > 0);
        return pickup;
    }

    /** Clicks and idles, so the click debounce of the view binders is over before the next one. */
    private static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        // Idles the main looper after the tap, so the click's effects and the debounce reset have
        // run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment waitForStep(final Class<? extends Fragment> type) throws Exception {
        // The view and map are needed before any step is used; the cast assumes every step type
        // passed here extends SelectMapFragment.
        waitUntil(() -> type.isInstance(step(mHome)) && step(mHome).getView() != null && ((SelectMapFragment) step(mHome)).getMap() != null);
        // Looked up again, so the caller receives the step that passed the check.
        return step(mHome);
    }

    private static String searchText(Fragment picker) {
        return ((EditText) picker.getView().findViewById(R.id.editText_location_search)).getText().toString();
    }

    private static void search(Fragment picker, final String query) throws Exception {
        ((EditText) picker.getView().findViewById(R.id.editText_location_search)).setText(query);
        final ListView results = (ListView) picker.getView().findViewById(R.id.listView_location_search);
        // An empty query waits for zero rows and any other query for at least one, so a query with
        // no hits fails after 10 s.
        waitUntil(() -> query.isEmpty() ? results.getCount() == 0 : results.getCount() > 0);
    }

    private static View row(Fragment picker, int position) {
        ListView results = (ListView) picker.getView().findViewById(R.id.listView_location_search);
        // Builds a new row from the adapter for this position, passing no recycled view, rather
        // than reading a child of the list.
        return results.getAdapter().getView(position, null, results);
    }

    /** Searches and chooses the first hit; returns the backend's place for it. */
    private Store.Place pick(Fragment picker, String query) throws Exception {
        search(picker, query);
        // The place id of the first hit is read before the hit is clicked.
        String placeId = placeIdOfFirstHit(picker);
        ListView results = (ListView) picker.getView().findViewById(R.id.listView_location_search);
        // Clicks row 0 with position 0 and id 0, as a tap on the first hit would.
        results.performItemClick(row(picker, 0), 0, 0);
        // Returns the backend's record for that id, whose coordinates and address the tests
        // compare with the app.
        return backend.store.place(placeId);
    }

    private static String placeIdOfFirstHit(Fragment picker) {
        ListView results = (ListView) picker.getView().findViewById(R.id.listView_location_search);
        // The adapter's items are GooglePlaceHelper.Place objects carrying the ride service's
        // place id.
        return ((com.cyvelia.brunei.core.helper.GooglePlaceHelper.Place) results.getAdapter().getItem(0)).getPlaceId();
    }

    private static int star(View row) {
        ImageView star = (ImageView) row.findViewById(R.id.imageView_location_search_favorite);
        // Returns the resource the drawable was created from, for example R.drawable.ic_favorite,
        // for comparison with resource ids.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private static GoogleMap map(Fragment picker) {
        return ((SelectMapFragment) picker).getMap();
    }

    /** Moves the map to the point and lifts the finger, as a drag does. */
    private static void drag(Fragment picker, LatLng to) {
        // The touch events go to the view of the map's child fragment.
        View mapView = picker.getChildFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // Down at (10, 10), then the camera moves, then up 100 ms later at (60, 60), so the move
        // falls inside one touch sequence.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map(picker).moveCamera(CameraUpdateFactory.newLatLng(to));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 60, 60, 0));
    }

    /** Through the pickup and destination searches to the summary, once its estimate has landed. */
    private Fragment openSummary(String pickupQuery, String destinationQuery) throws Exception {
        Fragment pickup = openPickup();
        final Store.Place from = pick(pickup, pickupQuery);
        // Waits for the pickup's exact coordinates in the view model before pressing next.
        waitUntil(() -> new LatLng(from.latitude, from.longitude).equals(component().rideViewModel().getLocation().getLatLng()));
        click(pickup, R.id.button_next);
        final Fragment destination = waitForStep(RideDestinationFragment.class);
        waitUntil(() -> searchText(destination).length() > 0);
        final Store.Place to = pick(destination, destinationQuery);
        // The same wait for the destination, compared by coordinates.
        waitUntil(() -> new LatLng(to.latitude, to.longitude).equals(component().rideViewModel().getDestination().getLatLng()));
        click(destination, R.id.button_next);
        Fragment summary = waitForStep(RideSummaryFragment.class);
        // The summary is returned only once the cost estimate is in the view model, which the
        // surge and price tests read.
        waitUntil(() -> component().rideViewModel().getCost() != null);
        return summary;
    }

    /** Taps a step of the wizard's step strip. */
    private void tapStep(int position) {
        ((ViewGroup) current(mHome).getView().findViewById(R.id.rideViewPager)).getChildAt(position).performClick();
        // Idles so the step change and any toast have happened before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date-time picker and confirms it, at the given time or (null) the one it opens on. */
    private void pickUpLater(Fragment summary, Calendar when) {
        click(summary, R.id.button_pick_up_later);
        // The picker is a DialogFragment found by its "DateTimePicker" tag; its AlertDialog holds
        // the pickers and buttons.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) mHome.getSupportFragmentManager()
                .findFragmentByTag("DateTimePicker")).getDialog();
        if (when != null) {
            // The pickers are found by a depth-first search of the dialog's decor view, not by id.
            find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(
                    when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
            TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
            time.setCurrentHour(when.get(Calendar.HOUR_OF_DAY));
            time.setCurrentMinute(when.get(Calendar.MINUTE));
        }
        // With no time given, the dialog is confirmed at the time it opened on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the note editor, types the note and ends with the keyboard's done action. */
    private static void writeNote(Fragment summary, String note) {
        click(summary, R.id.relativeLayout_select_summary_fragment_note_to_driver);
        EditText editor = (EditText) summary.getView().findViewById(R.id.edittext_select_summary_fragment_notes_to_driver);
        editor.setText(note);
        // The editor's done action ends the edit, so the summary shows the note.
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static Calendar tomorrowAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Adding a day rolls over into the next month or year as needed.
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so that a Date equal to the picked minute matches
        // exactly.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private int color(int id) {
        // Resolves the colour resource to the ARGB int that getCurrentTextColor returns.
        return ContextCompat.getColor(mHome, id);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Checks the root itself first, then its children depth-first in child order, returning
        // the first match or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The markers on the map stand-in (it draws nothing; it keeps what it was given). */
    private static int markers(Fragment picker) throws Exception {
        // Reads the private mMarkers list of GoogleMap by reflection and counts its entries.
        Field field = GoogleMap.class.getDeclaredField("mMarkers");
        field.setAccessible(true);
        return ((List<?>) field.get(map(picker))).size();
    }
}
