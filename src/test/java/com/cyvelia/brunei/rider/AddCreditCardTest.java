/*
 * Drives the add-card form for a rider with no card whose state is set to "verified", typing a
 * number, expiry and CVV into the form's own fields and pressing finish. One test turns on
 * AcceptSDKApiClient.setIssuesTokens and expects one stored card, Home as the next screen, and
 * "completed" on both the app's stored user and the backend's rider. The other leaves the switch
 * off and expects the decline toast, no card and no new screen.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.AddCreditCardActivity;
import com.cyvelia.brunei.rider.view.activity.HomeActivity;

import net.authorize.acceptsdk.AcceptSDKApiClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Adding a card on the card form of a new registration, through Authorize.Net. */
public class AddCreditCardTest extends AppTest {

    /**
     * Runs after every test to turn the switch off again; the declined test never sets it, so it
     * depends on this reset.
     */
    @After
    public void reset() {
        AcceptSDKApiClient.setIssuesTokens(false);
    }

    @Test
    public void tokenOfTheCardIsStoredAndHomeOpens() throws Exception {
        AcceptSDKApiClient.setIssuesTokens(true);
        Store.User rider = verifiedRiderWithoutCard();
        AddCreditCardActivity form = submit(rider, "4111111111111111", "1230", "123");
        // The card is saved by background work, so this idles the main looper until the backend
        // holds exactly one card for this rider, and fails after 10 s.
        waitUntil(() -> backend.store.cardsOf(rider).size() == 1);
        Intent next = nextScreen(form);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("completed", component().sharedPreference().readUser().state);
        assertEquals("completed", rider.state);
    }

    @Test
    public void declinedCardShowsTheErrorAndStays() throws Exception {
        Store.User rider = verifiedRiderWithoutCard();
        AddCreditCardActivity form = submit(rider, "4111111111111111", "1230", "123");
        // Polls for any toast at all, then checks its text, so a different toast fails on the text
        // rather than by timing out.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The card was declined.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.store.cardsOf(rider).size());
        // After a decline, the form has started no activity.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private Store.User verifiedRiderWithoutCard() {
        Store.User rider = riderWithoutCard();
        // newRider leaves the state "completed", so setting "verified" here lets the success test
        // see the form bring it back to "completed".
        rider.state = "verified";
        return rider;
    }

    private static AddCreditCardActivity submit(Store.User rider, String number, String expiry, String cvv) {
        signIn(rider);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.editText_credit_card)).setText(number);
        ((EditText) form.findViewById(R.id.editText_expiration_time)).setText(expiry);
        ((EditText) form.findViewById(R.id.editText_cvv)).setText(cvv);
        // Returns right after the click without waiting; each test then waits on its own effect.
        form.findViewById(R.id.button_finish).performClick();
        return form;
    }
}
