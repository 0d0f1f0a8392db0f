/*
 * Submits a card transaction when Submit is clicked, but only after
 * CardDetailsPage.validateCardDetails passes. It switches the dialog to the progress view and
 * hides both buttons and the keyboard. It then builds the request map from the stored transaction
 * details and the entered fields, blanking each field as it is read, and hands the map to the
 * TransactionStatusChecker singleton.
 */
package com.talbenex.paymentmodule;

import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class SubmitClickListener implements View.OnClickListener {

    private CardDetailsPage page;

    SubmitClickListener(CardDetailsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.validateCardDetails()) {
            page.page.showView(R.id.transactionInProcessView);
            page.page.setSubmitButtonState("", View.GONE, null);
            page.page.setBackButtonState("", View.GONE, null);
            page.hideKeyboard(page.page.getSubmitButton());

            TransactionDetails details = PaymentState.getInstance().getTransactionDetails();
            Map request = new HashMap();
            request.put("PostUsername", details.getUsername());
            request.put("PostPassword", details.getPassword());
            request.put("CardHolderName", page.readAndClearFieldText(R.id.cardHolderText));
            request.put("CardNumber", page.readAndClearFieldText(R.id.cardNumberText));
            request.put("Amount", details.getAmount().toPlainString());
            // Validation already parsed this same month and year text. Expiry is sent as a
            // two-digit month followed by a two-digit year, so month "3" and year "27" give
            // "0327".
            Integer expiryMonth = Integer.parseInt(page.readAndClearFieldText(R.id.expiryMonthText));
            Integer expiryYear = Integer.parseInt(page.readAndClearFieldText(R.id.expiryYearText));
            String dateExpiry = String.format(Locale.US,"%02d%02d", expiryMonth, expiryYear);

            request.put("DateExpiry", dateExpiry);

            request.put("Cvc2", page.readAndClearFieldText(R.id.cardCvcText));

            request.put("Cvc2Presence", "1");
            request.put("InputCurrency", details.getCurrency().getCurrencyCode());

            if (details.isEnableAddBillCard())
                request.put("EnableAddBillCard", "1");
            else
                request.put("EnableAddBillCard", "0");

            // A stored BillingId is sent with the card only when it is non-empty.
            if(!details.getBillingId().isEmpty()) request.put("BillingId", details.getBillingId());

            request.put("TxnId", details.getTxnId());

            if (details.getMerchantRef() != null)
                request.put("MerchantReference", details.getMerchantRef());

            request.put("TxnType", PaymentState.getInstance().getTxnType());
            request.put("ClientVersion", "Android 0.1.6");

            TransactionStatusChecker.getInstance().submitTransaction(request, TransactionResultRouter.getInstance(), PaymentState.getInstance());
        }
    }
}
