package com.cyvelia.brunei.rider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.Backend;
import backend.Store;

import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's tests: Robolectric creates Dart from the manifest, the app talks to the
 * shared stub backend.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "password123";
    private static final AtomicInteger sAccounts = new AtomicInteger();

    protected final Backend backend = AppTestRunner.backend();

    protected static ApplicationComponent component() {
        return ((Dart) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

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
        rider.state = "completed";
        backend.store.addCard(rider, "card-" + rider.id, "4111111111111111", "Visa");
        return rider;
    }

    /** Signs the user in through the app's own RiderServicesHandler, as the login screen does. */
    protected static void signIn(Store.User user) {
        new RiderServicesHandler(component().restClient(), component().sharedPreference())
                .loginWithCredential(user.email, PASSWORD, "normal").toBlocking().first();
    }

    /**
     * ButterKnife re-arms its click debouncer on the next main-looper pass, which Robolectric
     * drops at the end of a test; running it keeps the next test's clicks working.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity opens, once it has opened one. */
    protected static Intent nextScreen(final Activity activity) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, so background work (REST, socket) lands. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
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
