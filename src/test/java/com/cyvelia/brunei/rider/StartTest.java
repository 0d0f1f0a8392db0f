/*
 * Launches the app with no saved user. The home screen must start the login screen and finish
 * itself, and logging in with the empty form must flag the email field.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void launcherWithoutUserShowsLoginAndChecksTheForm() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Dart);
        // Only create() is run, since the home screen hands over to login and finishes during it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The form is still empty, so the click must flag the email field rather than send
        // anything.
        login.findViewById(R.id.button_login).performClick();
        assertEquals(R.drawable.edittext_error, rightDrawable(login, R.id.editText_email));
    }
}
