package com.cyvelia.brunei.rider;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.cyvelia.brunei.core.view.dialog.InfoDialog;
import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;
import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.model.NavigationDrawerModel;
import com.google.gson.JsonObject;

import hotchemi.android.rate.AppRate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Base of the app's tests: Robolectric creates Dart from the manifest, the app talks to the
 * shared stub backend.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /**
     * Every account newRider makes has this password, so signIn and submitLogin work for any of
     * them.
     */
    protected static final String PASSWORD = "password123";
    /**
     * The counter and System.nanoTime keep each email unique, because the backend and its accounts
     * are shared by the whole run.
     */
    private static final AtomicInteger sAccounts = new AtomicInteger();

    /**
     * The same instance in every test: the runner keeps it outside the sandbox.
     */
    protected final Backend backend = AppTestRunner.backend();
    /** The test's ride: if unfinished after the test, it is canceled so that its driver is free. */
    protected Store.Ride mRide;
    /**
     * Set only by openHome; when it is null, tearDown has no service to stop.
     */
    private ServiceController<SocketService> mSocket;

    /** The app's dependency graph. */
    protected static ApplicationComponent component() {
        return ((Dart) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Starts the rating prompt afresh: its singleton keeps the first app, counting Home launches across tests. */
    @Before
    public void resetAppRate() {
        // The field name must match AppRate's static field, or reflection fails in every test.
        ReflectionHelpers.setStaticField(AppRate.class, "singleton", null);
        // Also clears the stored launch count, which would otherwise outlive the new singleton.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
    }

    /**
     * Stops the socket service of openHome() and frees the driver of the test's ride; then lets the
     * app's calls still under way (its JobExecutor threads) land in this test rather than the next,
     * and runs the main looper, where ButterKnife re-arms its click debouncer (Robolectric drops
     * that pass at the end of a test, which would leave the next test's clicks dead).
     */
    @After
    public void tearDown() throws Exception {
        if (mSocket != null) {
            mSocket.destroy();
        }
        // A completed ride is left as it is; anything else would keep its driver busy for later
        // tests.
        if (mRide != null && !"completed".equals(mRide.status)) {
            mRide.status = "canceled";
        }
        // Waits at most 5 s; a call that is still running does not fail the test, it only ends the
        // wait.
        long end = System.currentTimeMillis() + 5000;
        while (callsUnderWay() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean callsUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only RUNNABLE counts: idle pool threads are waiting for work and must not hold
            // teardown for the full 5 s.
            if (thread.getName().startsWith("android_") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- accounts and rides

    /** A new rider account in the backend, signed up, validated and with a default card. */
    protected Store.User newRider() {
        JsonObject in = new JsonObject();
        in.addProperty("email", "rider" + sAccounts.incrementAndGet() + "." + System.nanoTime() + "@example.com");
        in.addProperty("password", PASSWORD);
        in.addProperty("first_name", "Siti");
        in.addProperty("last_name", "Rahman");
        in.addProperty("prefix_phone", "+673");
        in.addProperty("mobile_phone", "8765432");
        Store.User rider = backend.store.signUp(in);
        // Set straight in the store; tests that need an earlier registration state overwrite it.
        rider.state = "completed";
        // The token is derived from the rider id, so it differs per rider.
        backend.store.addCard(rider, "card-" + rider.id, "4111111111111111", "Visa");
        return rider;
    }

    /** A new rider whose card was deleted. */
    protected Store.User riderWithoutCard() {
        Store.User rider = newRider();
        // Deletes the only card, the one newRider added; get(0) throws if the list is empty.
        backend.store.deleteCard(rider, String.valueOf(backend.store.cardsOf(rider).get(0).id));
        return rider;
    }

    /** Signs the user in through the app's own RiderServicesHandler, as the login screen does. */
    protected static void signIn(Store.User user) {
        // Blocks on the first emission, so the login has finished before the test goes on.
        new RiderServicesHandler(component().restClient(), component().sharedPreference())
                .loginWithCredential(user.email, PASSWORD, "normal").toBlocking().first();
    }

    /** A new rider, signed in, whose ride requested now is the test's ride. */
    protected Store.User riderWithRide() {
        Store.User rider = newRider();
        signIn(rider);
        // Stored in mRide so that tearDown cancels it if it is still open.
        mRide = backend.store.createRide(rider, rideJson());
        return rider;
    }

    /** A driver with no ride under way: the drivers are shared by every test of the run. */
    protected Store.User freeDriver() {
        // The first free driver in the store wins, so tests keep getting the same one while it
        // stays free.
        for (Store.User user : backend.store.users.values()) {
            if (user.driver && backend.store.currentRide(user) == null) {
                return user;
            }
        }
        // Reached when every driver is held by a ride, for example one left open outside mRide.
        throw new AssertionError("no free driver");
    }

    /** A ride request for now: a taxi from Gadong to the Airport, paid in cash. */
    protected static JsonObject rideJson() {
        JsonObject ride = new JsonObject();
        ride.add("pick_up_location", place(4.8903, 114.9422, "Gadong"));
        ride.add("drop_off_location", place(4.9442, 114.9281, "Airport"));
        ride.addProperty("payment_method", "cash");
        ride.addProperty("driver_type", "dart_taxi");
        return ride;
    }

    /** A ride from Jalan Sultan taken by a free driver, paid in cash and rated. */
    protected Store.Ride pastRide(Store.User rider) {
        JsonObject in = rideJson();
        // Only the name changes; the coordinates stay those of Gadong.
        in.add("pick_up_location", place(4.8903, 114.9422, "Jalan Sultan"));
        Store.Ride ride = backend.store.createRide(rider, in);
        Store.User driver = freeDriver();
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

    // ---------------------------------------------------------------- Home

    /** Opens Home and starts the socket service it asks for (not the push registration), as the system would. */
    protected ActivityController<HomeActivity> openHome() {
        // Granted before Home is created, so it does not stop on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class)
                .create().start().postCreate(null).resume();
        // Robolectric records started services without running them; other services, such as the
        // push registration, are passed over.
        Intent service = next(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(),
                intent -> SocketService.class.getName().equals(intent.getComponent().getClassName()));
        // Flags 0, start id 1.
        mSocket = Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        return controller.visible();
    }

    /** Signs the rider in, opens Home and taps the drawer entry, once its screen is shown. */
    protected static ActivityController<HomeActivity> openFromDrawer(Store.User rider, int title,
            Class<? extends Fragment> screen) throws Exception {
        signIn(rider);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The drawer tap may load data first, so wait until the screen is actually shown.
        tapDrawer(home, home.getString(title));
        waitUntil(() -> screen.isInstance(current(home)));
        return controller;
    }

    /** The drawer's entry titles, in order. */
    protected static List<String> entries(HomeActivity home) {
        ListAdapter adapter = ((ListView) home.findViewById(R.id.listView_navigation_drawer)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((NavigationDrawerModel) adapter.getItem(i)).getTitle(home));
        }
        return titles;
    }

    /** Taps the drawer entry with this title. */
    protected static void tapDrawer(HomeActivity home, String title) {
        ListView list = (ListView) home.findViewById(R.id.listView_navigation_drawer);
        // An unknown title gives -1, and getView then throws, so a wrong title fails here.
        int position = entries(home).indexOf(title);
        // The position is passed as the item id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Home's current screen. */
    protected static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The booking wizard's current step, or null when Home shows something else. */
    protected static Fragment step(HomeActivity home) {
        Fragment wizard = current(home);
        // The wizard hosts its steps in a child container with the same id.
        return wizard instanceof CreateRideFragment
                ? wizard.getChildFragmentManager().findFragmentById(R.id.container) : null;
    }

    /** A text of the info dialog on screen, or null. */
    protected static String info(HomeActivity home, int id) {
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag(InfoDialog.TAG);
        // A dialog can be in the manager before its view exists; until then this counts as not
        // shown.
        return dialog == null || dialog.getView() == null ? null : text(dialog, id);
    }

    /** The cancel dialog on screen, or null. */
    protected static Fragment cancelDialog(HomeActivity home) {
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("CancelDialog");
        return dialog == null || dialog.getView() == null ? null : dialog;
    }

    // ---------------------------------------------------------------- other screens

    /** Types the credentials on the login screen and taps log in. */
    protected static void submitLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.editText_email)).setText(email);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
    }

    /** Payment settings on their own screen. */
    protected static PaymentActivity openPaymentSettings() {
        return Robolectric.buildActivity(PaymentActivity.class,
                PaymentActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** The next screen the activity opens, once it has opened one. */
    protected static Intent nextScreen(final Activity activity) throws Exception {
        // Peek first, because get removes the intent from the queue.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next activity the screen started of that class (others, as permission requests, passed over), or null. */
    protected static Intent started(Activity activity, Class<? extends Activity> type) {
        return next(() -> shadowOf(activity).getNextStartedActivity(),
                intent -> intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()));
    }

    /** The next activity the screen started with that action (others are passed over), or null. */
    protected static Intent started(Activity activity, String action) {
        return next(() -> shadowOf(activity).getNextStartedActivity(), intent -> action.equals(intent.getAction()));
    }

    /** The next intent of the queue that is wanted, the others passed over; null when none is. */
    private static Intent next(Supplier<Intent> queue, Predicate<Intent> wanted) {
        Intent intent;
        // Each get consumes an intent, so the ones passed over are gone for later calls too.
        do {
            intent = queue.get();
        } while (intent != null && !wanted.test(intent));
        return intent;
    }

    /** Answers the activity's last permission request with a refusal, paused as under the system prompt. */
    protected static void deny(ActivityController<? extends Activity> controller, String permission) {
        Activity activity = controller.get();
        // Paused and resumed around the answer, as the system prompt would do; throws if the
        // activity has requested nothing.
        controller.pause();
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
        controller.resume();
    }

    // ---------------------------------------------------------------- views

    /** The text of the activity's view. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the fragment's view. */
    protected static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The resource of the field's right drawable: the error mark when it is flagged. */
    protected static int rightDrawable(Activity activity, int id) {
        // Index 2 of the compound drawables (left, top, right, bottom) is the right one.
        return shadowOf(((TextView) activity.findViewById(id)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** The message of an AlertDialog, as its message view shows it. */
    protected static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // ---------------------------------------------------------------- the main looper

    /** Runs the main looper until the condition holds, so background work (REST, socket) lands. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Idles first, so a condition that is already met returns without sleeping; the 20 ms
        // sleeps give background threads time to run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
