/*
 * Drives the card details dialog page through the session states. refresh picks a view from the
 * current status: it asks for card details, submits a stored billing token or card directly, shows
 * progress, or shows results. The submit listener checks the card entry with validateCardDetails
 * and reads and blanks each field with readAndClearFieldText. The back, submit, terms and result
 * listeners all receive this page and call back into it, and the transaction data comes from the
 * PaymentState singleton.
 */
package com.talbenex.paymentmodule;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talbenex.paymentmodule.SessionState.*;

final class CardDetailsPage extends DialogPage {

    CardDetailsPage(PaymentDialog page) {
        super(page);
    }

    @Override
    final void refresh() {
        super.refresh();

        TransactionStatusChecker.getInstance().selectUrl();

        PaymentState state = PaymentState.getInstance();
        switch (state.getStatus()) {
            case INITIAL:
                TransactionDetails txnDetails = PaymentState.getInstance().getTransactionDetails();

                // The card form is needed when saving a new billing card is enabled, or when there
                // is no BillingId, DpsBillingId or CardNumber2 to pay with.
                boolean showCardDetails = false;

                if (txnDetails.isEnableAddBillCard()) showCardDetails = true;
                if (txnDetails.getDpsBillingId().isEmpty() && txnDetails.getBillingId().isEmpty() && txnDetails.getCardNumber2().isEmpty()) showCardDetails = true;

                if (showCardDetails) {
                    showCardDetails();
                } else {
                    // a stored billing token or card is submitted without asking for card details
                    page.showView(R.id.transactionInProcessView);
                    page.setSubmitButtonState("", View.GONE, null);
                    page.setBackButtonState("", View.GONE, null);

                    TransactionDetails trans = PaymentState.getInstance().getTransactionDetails();
                    Map request = new HashMap();
                    request.put("PostUsername", trans.getUsername());
                    request.put("PostPassword", trans.getPassword());

                    // This branch is only reached when isEnableAddBillCard is false, since that
                    // flag alone forces the card form, so "0" always matches the settings here.
                    request.put("EnableAddBillCard", "0");

                    // Card details or billing token
                    if(!trans.getBillingId().isEmpty()) request.put("BillingId", trans.getBillingId());
                    else if(!trans.getDpsBillingId().isEmpty()) request.put("DpsBillingId", trans.getDpsBillingId());
                    else if(!trans.getCardNumber2().isEmpty()) request.put("CardNumber2", trans.getCardNumber2());

                    // toPlainString avoids scientific notation, so an amount such as 1E+2 is sent
                    // as "100".
                    request.put("Amount", trans.getAmount().toPlainString());
                    request.put("InputCurrency", trans.getCurrency().getCurrencyCode());
                    request.put("TxnId", trans.getTxnId());

                    if (trans.getMerchantRef() != null) request.put("MerchantReference", trans.getMerchantRef());
                    request.put("TxnType", PaymentState.getInstance().getTxnType());
                    request.put("ClientVersion", "Android 0.1.6");

                    TransactionStatusChecker.getInstance().submitTransaction(request, TransactionResultRouter.getInstance(), PaymentState.getInstance());
                }

                break;

            case CARD_DETAILS:
                showCardDetails();
                break;

            case PROCESSING:
                // A refresh during a transaction restores the progress view with the last status
                // message and its parameter, so the page shows where the transaction stands.
                page.onStatusChanged(state.getStatusStringId(), state.getAdditionalParam());
                page.showView(R.id.transactionInProcessView);
                page.setSubmitButtonState("", View.GONE, null);
                page.setBackButtonState("", View.GONE, null);
                break;

            case RESULTS:
                showResultPage();
                break;
            default:
                break;
        }
    }

    @Override
    final void onShow() {
        super.onShow();
    }

    @Override
    final void showResultPage() {
        // Shows the results view. Table rows are added only when result fields exist and the table
        // is found, by a Runnable posted to the table so it runs on the UI thread. The back button
        // then leads through ResultBackClickListener.
        Dialog dialog = page.getDialog();

        View resultsView = page.showView(R.id.resultsView);
        if (resultsView != null) {
            TableLayout l = (TableLayout) dialog.findViewById(R.id.transactionResultFieldsTable);
            if (!PaymentState.getInstance().getResultFields().isEmpty() && l != null) {
                PaymentState.getInstance().setStatus(SessionState.RESULTS);
                l.post(new ResultPopulator(this, dialog, l));
            }

            // after this page we finished:
            page.setSubmitButtonState("", View.GONE, null);
            page.setBackButtonState(page.getString(R.string.btn_back_on_result_page_name), View.VISIBLE, new ResultBackClickListener(this));
        }
    }

    /**
     * Returns the text of an EditText, then overwrites its content with as many spaces as it had
     * characters, so "1234" is returned while the field is left holding four spaces. A field
     * missing from the dialog yields "".
     */
    String readAndClearFieldText(int fieldId) {
        String retVal = "";

        Dialog dialog = page.getDialog();

        EditText editText = (EditText) dialog.findViewById(fieldId);
        if (editText == null) return retVal;

        Editable txt = editText.getText();
        retVal = txt.toString();

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < retVal.length(); i++) {
            builder.append(" ");
        }
        // Editable.replace edits the field's existing buffer rather than setting a new text
        // object.
        txt.replace(0, retVal.length(), builder.toString(), 0, builder.toString().length());

        return retVal;
    }

    /**
     * Hides the virtual keyboard from screen
     *
     * @param anyButton This can be any button that is clickable, its the button that is used to interact with the virtual keyboard
     */
    void hideKeyboard(Button anyButton) {
        InputMethodManager imm = (InputMethodManager) page.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(anyButton.getWindowToken(), 0);
    }

    void showTermsPage(String url) {
        WebView web = (WebView) page.getDialog().findViewById(R.id.termsAndConditionsWebView);
        web.loadUrl(url);
        web.getSettings().setJavaScriptEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        page.getDialog().getOwnerActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes the WebView to half the display height in pixels, so a display 1920 px tall gives
        // 960.
        int height = metrics.heightPixels / 2;
        web.getLayoutParams().height = height;
        page.showView(R.id.termsAndConditionsView);
        page.setSubmitButtonState("", View.GONE, null);
        // While the terms view is shown, Back returns through TermsBackClickListener, which is
        // given the WebView.
        page.setBackButtonState(page.getString(R.string.btn_back_on_tac_page_name), View.VISIBLE, new TermsBackClickListener(this, web));
    }

    @Override
    final void openTerms() {
        String url = "https://www.checkout.example/Mobile/Terms_and_Conditions";
        showTermsPage(url);
    }

    @Override
    final void openPrivacy() {
        String url = "https://www.checkout.example/Mobile/Privacy_Policy";
        showTermsPage(url);
    }

    /**
     * Restores the card form buttons: Submit runs SubmitClickListener and Back cancels through
     * BackClickListener. It is called each time the form is shown, because the progress, terms and
     * result views hide or replace these buttons.
     */
    void setupButtons() {
        page.setSubmitButtonState(page.getString(R.string.btn_submit_name), View.VISIBLE, new SubmitClickListener(this));
        page.setBackButtonState(page.getString(R.string.btn_back_on_card_details_name), View.VISIBLE, new BackClickListener(this));
    }

    private void showCardDetails() {
        page.showView(R.id.cardDetailsView);
        CharSequence title = PaymentState.getInstance().getTitle();

        View cardDetailsTitleHolder = page.getDialog().findViewById(R.id.cardDetailsDescriptionHolder);
        TextView cardDetailsTitleText = (TextView) page.getDialog().findViewById(R.id.cardDetailsDescriptionText);
        // A null title hides the description row and clears its text, so a title from an earlier
        // display does not remain.
        if (title == null) {
            cardDetailsTitleHolder.setVisibility(View.GONE);
            cardDetailsTitleText.setText("");
        } else {
            cardDetailsTitleHolder.setVisibility(View.VISIBLE);
            cardDetailsTitleText.setText(title);

        }

        setupButtons();
        TextView amountText = (TextView) page.getDialog().findViewById(R.id.txnAmountText);
        TransactionDetails td = PaymentState.getInstance().getTransactionDetails();

        if (amountText != null) {
            // Uses the device's default locale but the transaction's currency and its default
            // fraction digits, so a currency with 0 default digits is shown without decimal
            // places.
            NumberFormat defaultFormat = NumberFormat.getCurrencyInstance();
            defaultFormat.setMaximumFractionDigits(td.getCurrency().getDefaultFractionDigits());
            defaultFormat.setCurrency(td.getCurrency());
            amountText.setText(defaultFormat.format(td.getAmount()));
        }

        EditText cardNumberEditText = (EditText) page.getDialog().findViewById(R.id.cardNumberText);
        if(null != cardNumberEditText){
        	// Non-digits are stripped first, then the length filter caps the field at the
        	// transaction's maximum card length; the filters run in array order.
        	cardNumberEditText.setFilters(new InputFilter[] { new CardNumberInputFilter(), new InputFilter.LengthFilter(td.getMaxCardLength())});
        }
    }

    /**
     * Checks the card number, holder name, expiry month and expiry year in that order, stopping at
     * the first failure. A failing field gets an error message and the method returns false. A
     * field missing from the layout also returns false, with no error shown.
     */
    boolean validateCardDetails() {
        Dialog dialog = page.getDialog();

        EditText cardNumberEditText = (EditText) dialog.findViewById(R.id.cardNumberText);
        if (cardNumberEditText == null) return false;
        if (!PxPayClient.isValidLuhn(cardNumberEditText.getText().toString())) {
            cardNumberEditText.setError(page.getString(R.string.error_invalidCardNumber));
            return false;
        }

        EditText cardHolderText = (EditText) dialog.findViewById(R.id.cardHolderText);
        // the holder name must not contain a valid card number
        if (cardHolderText == null) return false;
        String txt = cardHolderText.getText().toString();

        String cardNumberCandidate;
        // Spaces and dashes are removed so a number typed in groups of four becomes one digit run
        // that the 13 to 19 digit pattern can match.
        txt = txt.replaceAll(" ","");
        txt = txt.replaceAll("-","");

        String expression = "\\d{13,19}";
        Pattern p = Pattern.compile(expression);

        Matcher m = p.matcher(txt);

        boolean containsCardNumber = false;
        // Each matching digit run is Luhn-checked. The name is rejected as soon as one run passes,
        // while runs of that length that fail the check are allowed.
        while (m.find()) {

            cardNumberCandidate = m.group();

            containsCardNumber = PxPayClient.isValidLuhn(cardNumberCandidate);
            if (containsCardNumber) break;
        }

        if (containsCardNumber) {
            cardHolderText.setError(page.getString(R.string.error_invalidCardHolder));
            return false;
        }

        EditText expiryMonthText = (EditText) dialog.findViewById(R.id.expiryMonthText);
        if (expiryMonthText == null) return false;
        txt = expiryMonthText.getText().toString();
        // eM stays 0 when parsing fails, so a non-number falls into the range check below and gets
        // the invalid month error.
        int eM = 0;
        try {
            eM = Integer.parseInt(txt);
        } catch (Exception e) {
        }

        if (eM <= 0 || eM > 12) {
            expiryMonthText.setError(page.getString(R.string.error_invalidExpiryMonth));
            return false;
        }

        EditText expiryYearText = (EditText) dialog.findViewById(R.id.expiryYearText);
        if (expiryYearText == null) return false;
        txt = expiryYearText.getText().toString();
        int eY;
        try {
            // The year is entered as two digits and offset to a full year, so "27" becomes 2027.
            eY = Integer.parseInt(txt) + 2000;
        } catch (Exception e) {
            expiryYearText.setError(page.getString(R.string.error_invalidExpiryYear));
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, the entered month is not
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curYear = calendar.get(Calendar.YEAR);

        // A card stays valid to the end of its month. A past year fails on the year field, and in
        // the current year only a month before the current one fails, so a card expiring this
        // month is still accepted.
        if (curYear > eY) {
            EditText cardIsDead = (EditText) dialog.findViewById(R.id.expiryYearText);
            cardIsDead.setError(page.getString(R.string.error_cardHasExpired));
            return false;
        }

        if (curYear == eY && curMonth > eM) {
            EditText cardIsDead = (EditText) dialog.findViewById(R.id.expiryMonthText);
            cardIsDead.setError(page.getString(R.string.error_cardHasExpired));
            return false;
        }

        return true;
    }
}
