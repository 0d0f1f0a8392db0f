/*
 * Fills the results view once a transaction has a result. It sets the response text, picks the
 * approved or declined icon from the Transaction/Authorized field, then calls populateField for
 * each result field, with each field shown unless the result page settings hide it. It runs as a
 * Runnable posted to the results table by CardDetailsPage.showResultPage and reads the fields from
 * the PaymentState singleton.
 */
package com.talbenex.paymentmodule;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Map;

final class ResultPopulator implements Runnable {

    private Dialog dialog;
    private CardDetailsPage page;
    private TableLayout l;

    ResultPopulator(CardDetailsPage page, Dialog dialog, TableLayout l) {
        this.page = page;
        this.dialog = dialog;
        this.l = l;
    }

    @Override
    public void run() {
        Map fields = PaymentState.getInstance().getResultFields();

        TextView textView = (TextView) dialog.findViewById(R.id.transactionResultText);
        // Keys are slash-separated paths into the result fields, such as "Transaction/Authorized",
        // while top-level fields such as "ResponseText" have no prefix.
        String lookupResult = PxPayClient.lookupValue(fields, "ResponseText");
        textView.setText(lookupResult);

        ImageView clickableView = (ImageView) dialog.findViewById(R.id.transactionResultIcon);
        String lookupResult1 = PxPayClient.lookupValue(fields, "Transaction/Authorized");

        // Only the exact value "1" gets the approved icon; any other value shows declined.
        if (lookupResult1.equals("1")) {
            clickableView.setImageResource(R.drawable.approved);
        } else {
            clickableView.setImageResource(R.drawable.declined);
        }

        TransactionResultPageSettings ts = PaymentState.getInstance().getResultPageSettings();

        // Each hide setting is negated into a show flag, so a hidden amount passes false here.
        page.page.populateField(!ts.isHideAmount(), R.string.response_amount_text, "Transaction/Amount", fields, l, dialog);
        page.page.populateField(!ts.isHideCurrency(), R.string.response_currency_text, "Transaction/CurrencyName", fields, l, dialog);
        page.page.populateField(!ts.isHideMerchantRef(), R.string.response_merchant_ref_text, "Transaction/MerchantReference", fields, l, dialog);
        page.page.populateField(!ts.isHideCardNumber(), R.string.response_card_number_text, "Transaction/CardNumber", fields, l, dialog);
        page.page.populateField(!ts.isHideCardHolderName(), R.string.response_card_holder_text, "Transaction/CardHolderName", fields, l, dialog);
        page.page.populateField(!ts.isHideCardType(), R.string.response_card_type_text, "Transaction/CardName", fields, l, dialog);
        page.page.populateField(!ts.isHideTxnRef(), R.string.response_transaction_ref_text, "TxnRef", fields, l, dialog);
        page.page.populateField(!ts.isHideTxnType(), R.string.response_transaction_type_text, "Transaction/TxnType", fields, l, dialog);
        page.page.populateField(!ts.isHideAuthCode(), R.string.response_auth_code_text, "Transaction/AuthCode", fields, l, dialog);
        page.page.populateField(!ts.isHideHelpText(), R.string.response_help_text, "HelpText", fields, l, dialog);

        // Requests a new layout pass after all rows have been added.
        l.requestLayout();
    }
}
