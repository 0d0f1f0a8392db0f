/*
 * Builds the login interactor, REST client and socket service from Dart's component and signs a
 * new rider in. It checks that shared preferences hold the rider and a token the backend maps back
 * to that rider. It then checks that a ride accepted in the backend reaches this test over the
 * socket, as a RideStatusUpdated event on the application bus.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;

import backend.Store;

import com.cyvelia.brunei.core.bus.event.RideStatusUpdated;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.rider.domain.RiderServicesHandler;
import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The app's own REST client and socket manager, built through Dart's component, reach the backend. */
public class BackendConnectionTest extends AppTest {
    /**
     * Filled by onRideStatusUpdated in the order Otto delivers; the test reads only the first
     * event.
     */
    private final List<RideStatusUpdated> mUpdates = new ArrayList<>();

    @Subscribe
    public void onRideStatusUpdated(RideStatusUpdated event) {
        mUpdates.add(event);
    }

    @Test
    public void signInStoresUserAndTokenAndSocketStatusReachesTheBus() throws Exception {
        final Store.User rider = newRider();
        UserLoginInteractor login = new UserLoginInteractor(component().threadExecutor(), component().postExecutionThread());
        login.setCredentialLoginHandler(new RiderServicesHandler(component().restClient(), component().sharedPreference()));
        login.setEmail(rider.email).setPassword(PASSWORD);
        login.execute(new DefaultSubscriber());
        // The interactor runs on the component's thread executor, so the test waits until a user
        // has been written to shared preferences.
        waitUntil(() -> component().sharedPreference().readUser() != null);
        User stored = component().sharedPreference().readUser();
        assertEquals(rider.id, (long) stored.id);
        // Looks the stored token up in the backend store; it must resolve to the same rider id.
        assertEquals(rider.id, backend.store.userByToken(component().sharedPreference().readUserToken()).id);

        SocketServiceManager manager = component().socketServiceManager();
        manager.setUser(stored);
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class, manager.createIntent()).create().startCommand(0, 1);
        // Otto delivers to the @Subscribe method only after this object is registered on the bus.
        component().applicationBus().register(this);
        // The ride is accepted only once the app's socket is the single client in this rider's
        // "rider_" channel, so the status update has a listener.
        waitUntil(() -> backend.socket.clientsIn("rider_" + rider.id) == 1);

        // Kept in mRide so that AppTest's tearDown cancels it if it is not "completed", which
        // frees the shared driver.
        mRide = backend.store.createRide(rider, rideJson());
        backend.store.acceptRide(freeDriver(), mRide.id);
        waitUntil(() -> !mUpdates.isEmpty());
        assertEquals(mRide.id, (long) mUpdates.get(0).getRide().id);
        assertEquals("driver_approaching", mUpdates.get(0).getRide().status);
        // This service was built here rather than through openHome, so tearDown's mSocket cleanup
        // does not cover it.
        service.destroy();
    }
}
