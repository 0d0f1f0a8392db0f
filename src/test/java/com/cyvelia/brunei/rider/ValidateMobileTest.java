/*
 * Covers mobile validation for a rider whose account is unverified. Before each test, a new rider
 * is marked unverified and logs in, and the test checks that login leads to the validation screen.
 * That screen is then built from login's Intent, and its controller is kept so lifecycle steps can
 * be driven later. Codes are typed into four single-digit boxes, and the resend countdown is
 * tested by moving the paused main looper's clock with idleFor. mUser is the store's own record,
 * so each change the backend makes is checked on it directly.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.AddCreditCardActivity;
import com.cyvelia.brunei.rider.view.activity.LoginActivity;
import com.cyvelia.brunei.rider.view.activity.ValidateMobileActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** An unverified rider who logs in validates the mobile number with the code, or asks for a new one. */
public class ValidateMobileTest extends AppTest {
    /**
     * The store's record, not a copy, as the state assertions after validation show.
     */
    private Store.User mUser;
    private ActivityController<ValidateMobileActivity> mController;
    private ValidateMobileActivity mValidate;

    @Before
    public void loginAsUnverified() throws Exception {
        mUser = newRider();
        // Set directly on the store's record so that the login below routes to validation instead
        // of home.
        mUser.state = "unverified";

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(login, mUser.email, PASSWORD);
        Intent next = nextScreen(login);
        assertEquals(ValidateMobileActivity.class.getName(), next.getComponent().getClassName());
        mController = Robolectric.buildActivity(ValidateMobileActivity.class, next).setup();
        mValidate = mController.get();
    }

    @Test
    public void theCodeSentValidatesTheNumberAndOpensTheCardForm() throws Exception {
        // codeSentTo gives the code the store last sent for this email, so entering it must
        // succeed.
        enter(backend.store.codeSentTo(mUser.email));
        assertEquals(AddCreditCardActivity.class.getName(), nextScreen(mValidate).getComponent().getClassName());
        assertEquals("verified", mUser.state);
    }

    @Test
    public void resendAfterTheCountdownSendsANewCode() throws Exception {
        String first = backend.store.codeSentTo(mUser.email);
        Button resend = (Button) mValidate.findViewById(R.id.button_validate_mobile_resend);
        String label = resend.getText().toString();
        assertFalse(resend.isEnabled());
        // Moves the main looper's clock 60 seconds and runs all tasks due by then; the resend
        // button must be enabled after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());

        resend.performClick();
        // Waits until the label reads as it did before the click. After that the button must be
        // disabled again and the store must hold a new code.
        waitUntil(() -> resend.getText().toString().equals(label));
        assertFalse(resend.isEnabled());
        assertNotEquals(first, backend.store.codeSentTo(mUser.email));
        enter(backend.store.codeSentTo(mUser.email));
        nextScreen(mValidate);
        assertEquals("verified", mUser.state);
    }

    @Test
    public void theCountdownKeepsItsPaceWhenTheRiderComesBack() {
        // A full trip away from the screen and back at time zero. Forty seconds later the
        // 60-second countdown must still keep the button disabled.
        mController.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertFalse(mValidate.findViewById(R.id.button_validate_mobile_resend).isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheServerError() throws Exception {
        String code = backend.store.codeSentTo(mUser.email);
        StringBuilder wrong = new StringBuilder();
        for (char c : code.toCharArray()) {
            // Shifts each digit by one, wrapping 9 to 0, so every digit is wrong: "1299" becomes
            // "2300".
            wrong.append((c - '0' + 1) % 10);
        }
        enter(wrong.toString());
        // The rejection comes from the server, so the test waits for the toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong validation code", ShadowToast.getTextOfLatestToast());
        assertEquals("unverified", mUser.state);
        assertNull(shadowOf(mValidate).getNextStartedActivity());
    }

    @Test
    public void aMissingDigitIsReportedWithoutAsking() {
        ((EditText) mValidate.findViewById(R.id.editText_validate_mobile_code_0)).setText("1");
        ((EditText) mValidate.findViewById(R.id.editText_validate_mobile_code_1)).setText("2");
        ((EditText) mValidate.findViewById(R.id.editText_validate_mobile_code_2)).setText("");
        ((EditText) mValidate.findViewById(R.id.editText_validate_mobile_code_3)).setText("4");
        mValidate.findViewById(R.id.button_validate_mobile_next).performClick();
        // Boxes are counted from 0, so the empty third box is "Digit 2". The toast is read right
        // after the click, with no wait, so this check runs before any request.
        assertEquals("Digit 2 is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("unverified", mUser.state);
    }

    /**
     * Puts one character of code into each of the four boxes, then clicks next. A code shorter
     * than four characters throws from substring, and characters past the fourth are ignored.
     */
    private void enter(String code) {
        int[] ids = {R.id.editText_validate_mobile_code_0, R.id.editText_validate_mobile_code_1,
                R.id.editText_validate_mobile_code_2, R.id.editText_validate_mobile_code_3};
        for (int i = 0; i < 4; i++) {
            ((EditText) mValidate.findViewById(ids[i])).setText(code.substring(i, i + 1));
        }
        mValidate.findViewById(R.id.button_validate_mobile_next).performClick();
    }
}
