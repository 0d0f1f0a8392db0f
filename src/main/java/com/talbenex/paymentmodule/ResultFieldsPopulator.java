/*
 * Fills the result view from PaymentState's result fields: the response text, an approved or
 * declined icon, and one addResultRow call per detail, each guarded by the matching hide flag of
 * TransactionResultPageSettings. It runs as a Runnable posted to the table layout, so it executes
 * on the UI thread after the results view has been shown.
 */
package com.talbenex.paymentmodule;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Map;

final class ResultFieldsPopulator implements Runnable {

    private TableLayout layout;
    private PaymentWebPage page;
    private Dialog dialog;

    ResultFieldsPopulator(PaymentWebPage page, Dialog dialog, TableLayout layout) {

        this.page = page;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public final void run() {

        Map fields = PaymentState.getInstance().getResultFields();

        TextView txtView = (TextView)dialog.findViewById(R.id.transactionResultText);
        txtView.setText(PxPayClient.lookupValue(fields, "ResponseText"));

        ImageView img = (ImageView)dialog.findViewById(R.id.transactionResultIcon);

        String success = PxPayClient.lookupValue(fields, "Success");
        // Only the exact value "1" shows the approved icon; "0" or any other value shows declined.
        if (success.equals("1")) {
            img.setImageResource(R.drawable.approved);
        }
        else {
            img.setImageResource(R.drawable.declined);
        }

        // Must be non-null, since every row call below reads a flag from it.
        TransactionResultPageSettings resultSettings = PaymentState.getInstance().getResultPageSettings();

        // Each hide flag is negated into a show flag; for example, isHideAmount true passes false
        // for the amount row. The key argument names the entry in fields used for that row.
        page.paymentDialog.addResultRow(!resultSettings.isHideAmount(), R.string.response_amount_text, "Transaction/Amount", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideCurrency(), R.string.response_currency_text, "Transaction/CurrencyName", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideMerchantRef(), R.string.response_merchant_ref_text, "Transaction/MerchantReference", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideCardNumber(), R.string.response_card_number_text, "Transaction/CardNumber", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideCardHolderName(), R.string.response_card_holder_text, "Transaction/CardHolderName", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideCardType(), R.string.response_card_type_text, "Transaction/CardName", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideTxnRef(), R.string.response_transaction_ref_text, "TxnRef", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideTxnType(), R.string.response_transaction_type_text, "Transaction/TxnType", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideAuthCode(), R.string.response_auth_code_text, "Transaction/AuthCode", fields, layout, dialog);
        page.paymentDialog.addResultRow(!resultSettings.isHideHelpText(), R.string.response_help_text, "HelpText", fields, layout, dialog);

        // Asks for a new layout pass so the table is measured again after the row calls.
        layout.requestLayout();
    }
}
