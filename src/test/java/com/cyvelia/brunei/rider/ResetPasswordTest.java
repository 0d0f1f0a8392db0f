/*
 * Reaches the reset-password screen from the login screen and checks its three outcomes.
 * openFromLogin types an address into the login field and taps the link. It builds the reset
 * screen from the intent that login starts. A known address gets a mail in the store and the
 * thank-you view. An address the backend rejects marks the field. A malformed one is marked at
 * once, and nothing is sent.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.LoginActivity;
import com.cyvelia.brunei.rider.view.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Ask for a password reset e-mail from the login screen. */
public class ResetPasswordTest extends AppTest {

    @Test
    public void resetFromLoginSendsTheMailAndThanks() throws Exception {
        Store.User rider = newRider();
        // The mail count is taken first, so the new mail is the one at that index.
        int mails = backend.store.emails.size();
        ResetPasswordActivity reset = openFromLogin(rider.email);
        // The address typed on the login screen is carried over to the reset field.
        assertEquals(rider.email, text(reset, R.id.editText_reset_password_email));
        reset.findViewById(R.id.button_reset_password).performClick();

        // A successful request swaps the form for the thank-you layout.
        waitUntil(() -> reset.findViewById(R.id.layout_reset_password_thankyou).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reset.findViewById(R.id.layout_reset_password_form).getVisibility());
        assertEquals(rider.email, backend.store.emails.get(mails).to);
    }

    @Test
    public void unknownEmailAnswered422IsFlaggedOnTheField() throws Exception {
        // nanoTime makes the address unique, so no rider in the store has it.
        ResetPasswordActivity reset = openFromLogin("nobody." + System.nanoTime() + "@example.com");
        EditText email = (EditText) reset.findViewById(R.id.editText_reset_password_email);
        reset.findViewById(R.id.button_reset_password).performClick();

        // getCompoundDrawables() returns left, top, right, bottom, so index 2 is the right-hand
        // error icon. It appears only after the backend has answered.
        waitUntil(() -> email.getCompoundDrawables()[2] != null);
        assertEquals(R.drawable.edittext_error, rightDrawable(reset, R.id.editText_reset_password_email));
        assertEquals(View.VISIBLE, reset.findViewById(R.id.layout_reset_password_form).getVisibility());
        assertEquals(View.GONE, reset.findViewById(R.id.layout_reset_password_thankyou).getVisibility());
    }

    @Test
    public void invalidEmailIsFlaggedAndNothingIsSent() {
        int mails = backend.store.emails.size();
        ResetPasswordActivity reset = openFromLogin("not-an-email");
        reset.findViewById(R.id.button_reset_password).performClick();
        assertEquals(R.drawable.edittext_error, rightDrawable(reset, R.id.editText_reset_password_email));
        assertEquals(View.VISIBLE, reset.findViewById(R.id.layout_reset_password_form).getVisibility());
        assertEquals(mails, backend.store.emails.size());
    }

    private static ResetPasswordActivity openFromLogin(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_email)).setText(email);
        login.findViewById(R.id.textView_forget_password).performClick();
        // Robolectric does not start the activity itself. The reset screen is built from the
        // intent that login recorded.
        return Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }
}
