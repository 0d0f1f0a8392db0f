/*
 * Checks the payment settings list: a cash row, one row for each of the rider's cards, and an
 * add-card row. Tapping cash or a card changes the payment method kept by the credit card
 * controller. Tapping a card also makes it the store's default card and moves the marker. A long
 * press followed by a confirm deletes a card. The cards helper waits until the list matches the
 * store, so a row index always means the same row. The text helper flattens a row into one string
 * so its label can be compared.
 */
package com.cyvelia.brunei.rider;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Store;

import com.cyvelia.brunei.rider.view.activity.HomeActivity;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Payment settings: the cards, credit or cash, the default card, deleting a card. */
public class PaymentSettingsTest extends AppTest {

    @Test
    public void listsCardsChoosesCashOrCreditAndSetsTheDefaultCard() throws Exception {
        Store.User rider = newRider();
        // newRider already has a Visa card, so this MasterCard becomes the third row, after cash
        // and the Visa card.
        Store.Card second = backend.store.addCard(rider, "card2-" + rider.id, "5555555555554444", "MasterCard");
        HomeActivity home = openFromDrawer(rider, R.string.drawer_4, PaymentFragment.class).get();
        RecyclerView list = cards(home, rider);
        assertEquals("Cash", text(list.getChildAt(0)));
        assertEquals("Visa •••• 1111", text(list.getChildAt(1)));
        assertEquals("MasterCard •••• 4444", text(list.getChildAt(2)));

        // Tapping the cash row changes no card. It only moves the marker and sets the controller's
        // method to "cash".
        list.getChildAt(0).performClick();
        waitUntil(() -> marker(list.getChildAt(0)) == View.VISIBLE);
        assertEquals("cash", component().creditCardController().getPaymentMethod());

        list.getChildAt(2).performClick();
        // The reference compare checks that the store's default is this same card object.
        waitUntil(() -> backend.store.defaultCard(rider) == second);
        // Only one row carries the marker, so cash loses it when the card gains it.
        waitUntil(() -> marker(list.getChildAt(2)) == View.VISIBLE && marker(list.getChildAt(0)) != View.VISIBLE);
        assertEquals("credit", component().creditCardController().getPaymentMethod());
    }

    @Test
    public void longPressDeletesACard() throws Exception {
        Store.User rider = newRider();
        backend.store.addCard(rider, "card2-" + rider.id, "5555555555554444", "MasterCard");
        signIn(rider);
        RecyclerView list = cards(openPaymentSettings(), rider);

        // Row 2 is the MasterCard. The positive button of the dialog it opens confirms the delete.
        list.getChildAt(2).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list goes from four rows to three: cash, Visa and add-card.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Visa •••• 1111", text(list.getChildAt(1)));
        assertEquals(1, backend.store.cardsOf(rider).size());
        assertEquals("Visa", backend.store.cardsOf(rider).get(0).brand);
    }

    /** The card list once it shows the cash row, the rider's cards and the add-card row. */
    private RecyclerView cards(Activity activity, Store.User rider) throws Exception {
        // The list view exists only once the fragment has laid out, so the lookup is repeated
        // until it is found.
        waitUntil(() -> activity.findViewById(R.id.recyclerView_payment) != null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_payment);
        // The row count is the cash row plus the add-card row plus each card. For example, two
        // cards give 4 rows.
        waitUntil(() -> list.getChildCount() == 2 + backend.store.cardsOf(rider).size());
        return list;
    }

    /**
     * The marker's visibility is the visible sign of the default choice, so tests compare it to
     * View.VISIBLE.
     */
    private static int marker(View row) {
        return row.findViewById(R.id.imageView_set_as_default).getVisibility();
    }

    /** The row's texts, joined by spaces. */
    private static String text(View row) {
        // A TextView gives its own text. A ViewGroup joins its children's non-empty texts with
        // single spaces. Any other view gives an empty string. For example, children reading
        // "Visa" and "•••• 1111" join as "Visa •••• 1111".
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (row instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
                String t = text(((android.view.ViewGroup) row).getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() > 0 ? " " : "").append(t);
                }
            }
        }
        return sb.toString();
    }
}
