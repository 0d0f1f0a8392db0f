/*
 * Exercises the login screen against the stub backend: email and password, the driver signup link,
 * and Facebook and Google sign-in. Each test acts on its own LoginActivity. It then checks the
 * screen started, via nextScreen or started, and what the shared preferences and the store hold
 * afterwards. Social logins take the provider intent the button starts and feed a result back with
 * receiveResult, so no provider screen runs.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import backend.Store;

import com.cyvelia.brunei.core.core.BaseAppConfig;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;
import com.cyvelia.brunei.rider.view.activity.SignupActivity;
import com.cyvelia.brunei.rider.view.activity.ValidateMobileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in with email and password, with Facebook and with Google. */
public class LoginTest extends AppTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own LoginActivity,
     * already created, started, resumed and made visible by setup.
     */
    private final LoginActivity mLogin = Robolectric.buildActivity(LoginActivity.class).setup().get();

    @Test
    public void emailLoginStoresUserAndTokenAndOpensHome() throws Exception {
        Store.User rider = newRider();
        submitLogin(mLogin, rider.email, PASSWORD);
        assertEquals(HomeActivity.class.getName(), nextScreen(mLogin).getComponent().getClassName());
        // The stored user and the stored token must both lead back to the same rider in the store.
        assertEquals(rider.id, (long) component().sharedPreference().readUser().id);
        assertEquals(rider.id, backend.store.userByToken(component().sharedPreference().readUserToken()).id);
    }

    @Test
    public void shortPasswordIsFlaggedAndNothingIsSent() {
        // A three-character password is refused on the client: the field gets the error drawable,
        // no screen starts and no user is stored.
        submitLogin(mLogin, "someone@example.com", "abc");
        assertEquals(R.drawable.edittext_error, rightDrawable(mLogin, R.id.editText_password));
        assertNull(shadowOf(mLogin).getNextStartedActivity());
        assertNull(component().sharedPreference().readUser());
    }

    @Test
    public void wrongPasswordShowsTheServerError() throws Exception {
        Store.User rider = newRider();
        submitLogin(mLogin, rider.email, "wrong-password");
        // The toast carries the server's error message, shown only once the request returns.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(component().sharedPreference().readUser());
    }

    @Test
    public void becomeADriverOpensTheDriverSignupPage() {
        mLogin.findViewById(R.id.button_become_driver).performClick();
        // The driver signup link opens the configured page through ACTION_VIEW.
        assertEquals(Uri.parse(BaseAppConfig.DRIVER_SIGNUP), started(mLogin, Intent.ACTION_VIEW).getData());
    }

    @Test
    public void facebookLoginOfANewAccountOpensPrefilledSignup() throws Exception {
        // nanoTime makes the email unique, so it belongs to no existing account.
        String email = "fb." + System.nanoTime() + "@example.com";
        mLogin.findViewById(R.id.button_facebook_login).performClick();
        Intent facebook = shadowOf(mLogin).getNextStartedActivity();
        // The result stands for the provider returning an access token, here built from the new
        // email.
        shadowOf(mLogin).receiveResult(facebook, Activity.RESULT_OK, new Intent().putExtra("access_token", "email:" + email));
        Intent signup = nextScreen(mLogin);
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        User user = signup.getParcelableExtra(SignupActivity.ARG_USER);
        assertEquals(email, user.email);
        // The store now holds an account for that email in the unprocessed state, and signup is
        // prefilled with the email.
        assertEquals("unprocessed", backend.store.findUserByEmail(email).state);
    }

    @Test
    public void googleLoginOfALinkedAccountOpensHome() throws Exception {
        Store.User rider = newRider();
        String token = "google-" + System.nanoTime();
        // The Google token is linked to the rider in the store before sign-in, so the account is
        // already known.
        backend.store.registerSocialToken("google", token, rider);
        mLogin.findViewById(R.id.button_google_login).performClick();
        Intent google = shadowOf(mLogin).getNextStartedActivity();
        shadowOf(mLogin).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("idToken", token));
        assertEquals(HomeActivity.class.getName(), nextScreen(mLogin).getComponent().getClassName());
        assertEquals(rider.id, (long) component().sharedPreference().readUser().id);
    }

    @Test
    public void facebookLoginOfAnUnverifiedAccountOpensMobileValidation() throws Exception {
        Store.User rider = newRider();
        // The rider's state is changed before linking, so the social login finds an unverified
        // account and routes to mobile validation instead of Home.
        rider.state = "unverified";
        String token = "facebook-" + System.nanoTime();
        backend.store.registerSocialToken("facebook", token, rider);
        mLogin.findViewById(R.id.button_facebook_login).performClick();
        Intent facebook = shadowOf(mLogin).getNextStartedActivity();
        shadowOf(mLogin).receiveResult(facebook, Activity.RESULT_OK, new Intent().putExtra("access_token", token));
        assertEquals(ValidateMobileActivity.class.getName(), nextScreen(mLogin).getComponent().getClassName());
    }
}
