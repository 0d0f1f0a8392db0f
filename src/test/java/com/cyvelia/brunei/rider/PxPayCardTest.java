/*
 * Adds a card through the payment library, with the test gateway standing in for its hosted page.
 * payOnHostedPage opens payment settings and taps the add-card row. It waits for the gateway to
 * serve a new page and for the WebView to load it. It then submits the page to the gateway and
 * passes the redirect to the WebView's client. Whether the gateway approves is a switch that
 * reset() turns off after each test. The last test calls the library's native card form directly
 * to check its field errors.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.PaymentActivity;
import com.talbenex.paymentmodule.PxPay;
import com.talbenex.paymentmodule.TransactionDetails;
import com.talbenex.paymentmodule.TransactionInterface;
import com.talbenex.paymentmodule.TransactionType;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Currency;

/**
 * Adding a card through the payment library's hosted page, approved and declined, and the
 * checks of the library's own card form.
 */
public class PxPayCardTest extends AppTest {

    @After
    public void reset() {
        // The declined test relies on the gateway declining, so approval is turned off again after
        // every test.
        backend.gateway.setApproves(false);
    }

    @Test
    public void approvedCardIsStoredAndListed() throws Exception {
        backend.gateway.setApproves(true);
        Store.User rider = newRider();
        // The saved user's state goes from "verified" to "completed" once a card has been
        // approved.
        rider.state = "verified";
        RecyclerView list = payOnHostedPage(rider, "5555555555554444");
        // Four rows: cash, the existing card, the new card and the add-card row.
        waitUntil(() -> list.getChildCount() == 4);
        // The first five characters of the masked number are dropped, which leaves the last four
        // digits.
        assertEquals("4444", ((TextView) list.getChildAt(2).findViewById(R.id.textView_credit_card_number)).getText().toString().substring(5));
        // Index 1 is the new card, which comes after the rider's existing card.
        Store.Card card = backend.store.cardsOf(rider).get(1);
        assertEquals("MasterCard", card.brand);
        // The month comes from the "1230" expiry that payOnHostedPage submits.
        assertEquals(Integer.valueOf(12), card.expMonth);
        assertEquals("completed", component().sharedPreference().readUser().state);
    }

    @Test
    public void declinedCardShowsTheGatewayAnswerAndAddsNothing() throws Exception {
        Store.User rider = newRider();
        payOnHostedPage(rider, "5555555555554444");
        waitUntil(() -> "DECLINED".equals(ShadowToast.getTextOfLatestToast()));
        // Only the card from newRider is left, so the decline stored nothing.
        assertEquals(1, backend.store.cardsOf(rider).size());
    }

    /**
     * The app adds cards on the hosted page; the library's own card form checks its fields before
     * anything is posted: an empty form, then an expired card.
     */
    @Test
    public void cardFormFlagsEmptyFieldsAndAnExpiredCard() throws Exception {
        // The details are built with the BND currency and an amount of 1.00. The result callback
        // does nothing, because only the form's own checks are tested.
        signIn(newRider());
        PaymentActivity activity = openPaymentSettings();
        TransactionDetails details = new TransactionDetails("user", "key", new BigDecimal("1.00"), Currency.getInstance("BND"));
        details.setEnableAddBillCard(true);
        PxPay.showPaymentDialog(activity, TransactionInterface.Native, TransactionType.Auth, details, null, result -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(com.talbenex.paymentmodule.R.id.submitButton);

        // An empty form stops at the card number check first.
        submit.performClick();
        assertEquals("Invalid card number", field(dialog, com.talbenex.paymentmodule.R.id.cardNumberText).getError());

        field(dialog, com.talbenex.paymentmodule.R.id.cardNumberText).setText("4111111111111111");
        field(dialog, com.talbenex.paymentmodule.R.id.cardHolderText).setText("SITI RAHMAN");
        field(dialog, com.talbenex.paymentmodule.R.id.expiryMonthText).setText("12");
        // The expiry year is last year's last two digits, zero-padded. For example, a year ending
        // in 47 gives "46", so the card has expired.
        field(dialog, com.talbenex.paymentmodule.R.id.expiryYearText).setText(
                String.format("%02d", Calendar.getInstance().get(Calendar.YEAR) % 100 - 1));
        submit.performClick();
        assertEquals("The card has expired", field(dialog, com.talbenex.paymentmodule.R.id.expiryYearText).getError());
        // The card form stays shown, so nothing was posted.
        assertTrue(dialog.findViewById(com.talbenex.paymentmodule.R.id.cardDetailsView).isShown());
    }

    private static EditText field(Dialog dialog, int id) {
        return (EditText) dialog.findViewById(id);
    }

    /** Opens payment settings, taps "add a card" and submits the hosted page with the card. */
    private RecyclerView payOnHostedPage(Store.User rider, String number) throws Exception {
        signIn(rider);
        PaymentActivity activity = openPaymentSettings();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_payment);
        // Three rows (cash, one card, add-card), so row 2 is the add-card row.
        waitUntil(() -> list.getChildCount() == 3);
        // The URI from before the tap is kept, so only a page requested by this tap is accepted.
        String before = backend.gateway.lastPageUri;
        list.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitUntil(() -> backend.gateway.lastPageUri != null && !backend.gateway.lastPageUri.equals(before));
        WebView page = (WebView) dialog.findViewById(com.talbenex.paymentmodule.R.id.pxPayWebView);
        // The page is submitted only after the WebView has loaded the exact URI the gateway
        // served.
        waitUntil(() -> backend.gateway.lastPageUri.equals(shadowOf(page).getLastLoadedUrl()));
        // The hosted page is submitted straight to the gateway. The gateway returns the URL the
        // page would redirect to.
        String redirect = backend.gateway.submitHostedPage(backend.gateway.lastPageUri, number, "SITI RAHMAN", "1230");
        // Passing the redirect to the WebView client stands for the page's navigation, and the
        // library reads the result from it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
        waitUntil(() -> !dialog.isShowing());
        return list;
    }
}
