/*
 * Checks both ways a rider's session ends on Home: choosing the logout entry in the drawer, and
 * the store no longer knowing the saved token. Both tests end in assertLoggedOut. It requires the
 * saved user and token to be cleared, LoginActivity to be started and Home to be finishing.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log out from the drawer, and the forced logout when the session is no longer known. */
public class LogoutTest extends AppTest {

    @Test
    public void drawerLogoutForgetsTheSessionAndShowsLogin() throws Exception {
        signIn(newRider());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The logout entry is found by its label text, drawer_8.
        tapDrawer(home, home.getString(R.string.drawer_8));

        assertLoggedOut(home);
    }

    @Test
    public void aCallAnswered401LogsOut() throws Exception {
        Store.User rider = newRider();
        signIn(rider);
        // Dropping the saved token from the store makes the backend reject the session on Home's
        // calls.
        backend.store.tokens.remove(component().sharedPreference().readUserToken());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The forced logout follows the rejected call, so the test waits for Home to finish before
        // checking.
        waitUntil(home::isFinishing);

        assertLoggedOut(home);
    }

    private static void assertLoggedOut(HomeActivity home) {
        assertNull(component().sharedPreference().readUser());
        assertNull(component().sharedPreference().readUserToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
