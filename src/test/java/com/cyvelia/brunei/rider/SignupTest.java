/*
 * Runs the sign-up flow through Robolectric and checks both the screens and the backend's store.
 * Each test builds an activity, mostly from the Intent the previous screen started, so it gets the
 * extras a real launch would carry. It then fills the five form fields with fill, clicks sign up,
 * and asserts on the next screen started, the stored user and what shared preferences hold.
 * Store.User objects are asserted on as read from the store, so a flow that completes an existing
 * account must change that same record.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;
import com.cyvelia.brunei.rider.view.activity.SignupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sign up from the login screen, fresh or completing a social account. */
public class SignupTest extends AppTest {

    @Test
    public void freshSignupCreatesTheAccountAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.button_sign_up).performClick();
        // The signup screen is built from the Intent the login button started, not from a blank
        // one.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The nanoTime suffix keeps the address apart from every other account in the store; a
        // reused address fails as taken, as the last test shows.
        String email = "new." + System.nanoTime() + "@example.com";
        fill(signup, "Nur", "Hakim", "08123456", email, PASSWORD);
        signup.findViewById(R.id.button_sign_up).performClick();

        assertEquals(HomeActivity.class.getName(), nextScreen(signup).getComponent().getClassName());
        Store.User user = backend.store.findUserByEmail(email);
        assertEquals("unverified", user.state);
        // Worked example: "08123456" typed on the form is stored as prefix "+673" plus "8123456",
        // so the leading zero is dropped and the country code is kept apart.
        assertEquals("+673", user.prefixPhone);
        assertEquals("8123456", user.mobilePhone);
        assertEquals(PASSWORD, user.password);
        // The cast picks assertEquals(long, long), so the id read back from preferences is
        // compared as a number with the store's id.
        assertEquals(user.id, (long) component().sharedPreference().readUser().id);
        assertEquals(user.id, backend.store.userByToken(component().sharedPreference().readUserToken()).id);
    }

    @Test
    public void socialSignupCompletesTheSameAccountWithoutPassword() throws Exception {
        String email = "fb." + System.nanoTime() + "@example.com";
        // Creates the half-made account a first Facebook sign-in leaves. The token string carries
        // the email, which the form must later show.
        Store.User unprocessed = backend.store.signIn("facebook", null, null, "email:" + email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.button_facebook_login).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("access_token", "email:" + email));
        // An account that exists but is not complete leads to the signup screen, not to home.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, nextScreen(login)).setup().get();
        assertEquals(email, text(signup, R.id.editText_email));
        assertEquals(View.GONE, signup.findViewById(R.id.editText_password).getVisibility());

        // The password is left empty because the field is hidden for this account. The mobile
        // number is typed here without the leading zero.
        fill(signup, "Nur", "Hakim", "8123456", email, "");
        signup.findViewById(R.id.button_sign_up).performClick();

        assertEquals(HomeActivity.class.getName(), nextScreen(signup).getComponent().getClassName());
        // Read from the object returned before sign-up, so the store must update that record in
        // place rather than add a new one.
        assertEquals("unverified", unprocessed.state);
        assertEquals("Hakim", unprocessed.lastName);
        assertEquals(unprocessed.id, (long) component().sharedPreference().readUser().id);
    }

    @Test
    public void invalidFieldsAreAllFlaggedAndNothingIsSent() {
        // Built with no Intent, so this is a fresh signup with no social account behind it.
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each value is meant to fail its own field's check: an empty name, a blank name, letters
        // in the number, a malformed email and a short password.
        fill(signup, "", " ", "12ab", "not-an-email", "abc");
        signup.findViewById(R.id.button_sign_up).performClick();
        for (int id : new int[]{R.id.editText_first_name, R.id.editText_last_name, R.id.editText_mobile,
                R.id.editText_email, R.id.editText_password}) {
            assertEquals(R.drawable.edittext_error, rightDrawable(signup, id));
        }
        // Nothing must reach the store and no screen may open while any field is flagged.
        assertNull(backend.store.findUserByEmail("not-an-email"));
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void takenEmailShowsTheServerErrorAndStaysOnTheForm() throws Exception {
        Store.User rider = newRider();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        fill(signup, "Nur", "Hakim", "8123456", rider.email, PASSWORD);
        signup.findViewById(R.id.button_sign_up).performClick();
        // The error comes back from the server call later than the click, so the test waits for
        // the toast before reading it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Email has already been taken", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signup).getNextStartedActivity());
        assertNull(component().sharedPreference().readUser());
    }

    /**
     * Sets all five fields, including the password even when it is hidden.
     */
    private static void fill(SignupActivity signup, String first, String last, String mobile, String email, String password) {
        ((EditText) signup.findViewById(R.id.editText_first_name)).setText(first);
        ((EditText) signup.findViewById(R.id.editText_last_name)).setText(last);
        ((EditText) signup.findViewById(R.id.editText_mobile)).setText(mobile);
        ((EditText) signup.findViewById(R.id.editText_email)).setText(email);
        ((EditText) signup.findViewById(R.id.editText_password)).setText(password);
    }
}
