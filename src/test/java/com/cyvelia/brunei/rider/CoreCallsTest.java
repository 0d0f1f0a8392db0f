/*
 * Calls the core's interactors and controllers directly against the test backend and checks both
 * the models they return and the backend's records. In the ride test, the store sets up and
 * advances a ride, and the driver then signs in so the rest client carries the driver's session.
 * EndRideInteractor runs once to read the meter and again, after the cash payment, to complete the
 * ride. The result helper turns each asynchronous UseCase into a plain value by collecting its
 * subscriber callbacks and polling with waitUntil. The settings, surge and push tests compare what
 * the app keeps with the store's own data.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import backend.Store;

import com.cyvelia.brunei.core.domain.controller.AreaController;
import com.cyvelia.brunei.core.domain.controller.GeneralSettingsController;
import com.cyvelia.brunei.core.domain.interactor.EndRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.GeneralSettingsInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetSurgeAreaInteractor;
import com.cyvelia.brunei.core.domain.interactor.PayRideByCashInteractor;
import com.cyvelia.brunei.core.domain.interactor.SendPaymentOnEmailInteractor;
import com.cyvelia.brunei.core.domain.model.Area;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.gcm.GcmPreferences;
import com.cyvelia.brunei.core.helper.SharedPreferenceHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.rest.model.AreaApiResult;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.gcm.RegistrationIntentService;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The core's calls that other callers of the core make (the driver's side of a ride, the payment
 * report, the settings, the surge areas), and the push registration Home starts.
 */
public class CoreCallsTest extends AppTest {

    @Test
    public void driverEndsTheRideTakesCashAndHasItReported() throws Exception {
        Store.User rider = newRider();
        Store.User driver = freeDriver();
        Store.Ride ride = backend.store.createRide(rider, rideJson());
        backend.store.acceptRide(driver, ride.id);
        // Accept and then arrive put the ride into the state that the end-ride calls work on.
        backend.store.arrive(driver);
        // Signing in as the driver has to come before the interactors run, because they call the
        // server with the stored session.
        signInDriver(driver);

        EndRideInteractor end = new EndRideInteractor(component().threadExecutor(), component().postExecutionThread(), component().restClient());
        // The same interactor is reused with two events. CALCULATE returns the cost while the ride
        // stays in_progress, and CASH, sent after the cash payment, completes it.
        end.setEvent(EndRideInteractor.CALCULATE);
        Ride metered = result(end);
        assertEquals(ride.cost, metered.cost);
        assertEquals("in_progress", metered.status);

        Ride cash = result(new PayRideByCashInteractor(component().threadExecutor(), component().postExecutionThread(), component().restClient()));
        assertEquals("cash", cash.paymentMethod);

        end.setEvent(EndRideInteractor.CASH);
        Ride completed = result(end);
        assertEquals("completed", completed.status);
        // paid is read from the store's own ride object, so this checks the backend's record
        // rather than the reply.
        assertTrue(ride.paid);

        // The report mail is then found at the first index after the mails already in the store.
        int mails = backend.store.emails.size();
        SendPaymentOnEmailInteractor report = new SendPaymentOnEmailInteractor(component().threadExecutor(), component().postExecutionThread(), component().restClient());
        // The window runs from one day back to one day ahead (24 * 3600_000 ms each way), which
        // covers the ride just made.
        report.setStartDate(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        report.setEndDate(new Date(System.currentTimeMillis() + 24 * 3600_000L));
        assertNotNull(result(report));
        Store.Email mail = backend.store.emails.get(mails);
        assertEquals(driver.email, mail.to);
        // The body must list the ride as "Ride <id>: <cost>" using the store's cost string.
        assertTrue(mail.body.contains("Ride " + ride.id + ": " + ride.cost));
    }

    @Test
    public void settingsAreFetchedAndStored() throws Exception {
        // The stored settings are cleared first, and nothing else is called after the controller
        // is built, so the value waited for below comes from the fetch it starts.
        component().sharedPreference().writeGeneralSettings(null);
        GeneralSettingsController settings = new GeneralSettingsController(
                new GeneralSettingsInteractor(component().threadExecutor(), component().postExecutionThread(),
                        component().restClient(), component().sharedPreference()),
                component().sharedPreference());
        // The expected value is the store's settings JSON field
        // settings.app_broadcast_driver_interval.
        int interval = backend.store.settings.getAsJsonObject("settings").get("app_broadcast_driver_interval").getAsInt();
        waitUntil(() -> component().sharedPreference().readGeneralSettings().appBroadcastDriverInterval == interval);
        assertEquals(interval, settings.getAppBroadcastDriverInterval());
    }

    @Test
    public void surgeAreasAreFetchedAndOnlyTheSurgingOnesKept() throws Exception {
        signIn(newRider());
        // The reply is cast to AreaApiResult, whose areaList feeds the controller.
        Object reply = result(new GetSurgeAreaInteractor(component().threadExecutor(), component().postExecutionThread(), component().restClient()));
        AreaController areas = new AreaController();
        areas.setAreaList(((AreaApiResult) reply).areaList);
        List<String> surging = new ArrayList<>();
        for (Area area : areas.getAreaSurgeList()) {
            surging.add(area.name);
        }
        List<String> expected = new ArrayList<>();
        for (Store.Area area : backend.store.surgeAreas) {
            if (area.isSurge) {
                expected.add(area.name);
            }
        }
        // The full list keeps every area from the store. The surge list keeps just those marked
        // isSurge, in the store's order, because assertEquals on lists also compares order.
        assertEquals(backend.store.surgeAreas.size(), areas.getAreaList().size());
        assertEquals(expected, surging);
    }

    @Test
    public void homeRegistersTheDeviceForPushMessages() throws Exception {
        // A fixed ANDROID_ID is set so that the udid sent with the token can be checked exactly.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Store.User rider = newRider();
        signIn(rider);
        Robolectric.buildActivity(HomeActivity.class).create();
        // Creating Home only records the service intent under Robolectric. The service is
        // therefore built with that intent and started by hand, with flags 0 and start id 1.
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 1);

        // The test waits for both the backend device record and the app's SENT_TOKEN_TO_SERVER
        // flag, so both sides of the upload are done before asserting.
        waitUntil(() -> device(rider) != null
                && SharedPreferenceHelper.getPreferenceBoolean(RuntimeEnvironment.getApplication(), GcmPreferences.SENT_TOKEN_TO_SERVER, false));
        Store.Device device = device(rider);
        assertEquals("9774d56d682e549c", device.udid);
        assertEquals("android", device.platform);
        // The token must be non-empty and must not be the literal text "null".
        assertTrue(device.token.length() > 0 && !"null".equals(device.token));
    }

    // ---- helpers

    private Store.Device device(Store.User user) {
        // The scan holds the store's monitor, since it runs repeatedly inside waitUntil while
        // registration proceeds. It returns the first device with the user's id, or null if there
        // is none.
        synchronized (backend.store) {
            for (Store.Device d : backend.store.devices) {
                if (d.userId == user.id) {
                    return d;
                }
            }
        }
        return null;
    }

    /** Signs the driver in as the driver app would: the stored session is the driver's. */
    private static void signInDriver(Store.User driver) {
        // Logging in with the driver role stores the driver's session in shared preferences for
        // later calls, and toBlocking().first() waits for the reply.
        new RiderServicesHandler(component().restClient(), component().sharedPreference())
                .loginWithCredential(driver.email, PASSWORD, "driver").toBlocking().first();
    }

    /** Runs the interactor and waits for its first value. */
    @SuppressWarnings("unchecked")
    private static <T> T result(com.cyvelia.brunei.core.domain.interactor.UseCase useCase) throws Exception {
        // The subscriber only collects values and errors, and waitUntil polls until either list is
        // non-empty. The first error fails the test with its message; otherwise the first value is
        // returned, cast unchecked to the caller's type.
        final List<Object> values = new ArrayList<>();
        final List<StrollError> errors = new ArrayList<>();
        useCase.execute(new DefaultSubscriber<Object>() {
            @Override
            public void onNext(Object value) {
                values.add(value);
            }

            @Override
            public void onError(StrollError error) {
                errors.add(error);
            }
        });
        waitUntil(() -> !values.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) {
            throw new AssertionError("call failed: " + errors.get(0).getMessage());
        }
        // Only the first emitted value is used, and any later ones are ignored.
        return (T) values.get(0);
    }
}
