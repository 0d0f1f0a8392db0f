package com.talbenex.paymentmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Map;

/**
 * The payment dialog: one set of views for every page (card form, hosted page, progress, result,
 * terms), of which showView keeps one visible, and a submit and a back button the pages set up.
 * Only one dialog exists at a time.
 */
final class PaymentDialog implements StatusChangeListener {

    /**
     * show sets this, and it stays set after the dialog closes.
     */
    private static PaymentDialog instance = null;

    /**
     * showView hides every view in this list except the one asked for. A new page view must be
     * added here, or it stays visible next to the others.
     */
    private static final int[] PAGE_VIEWS = {
            R.id.cardDetailsView, R.id.pxPayView, R.id.transactionInProcessView, R.id.resultsView, R.id.termsAndConditionsView };

    private Activity activity;
    private Dialog dialog;
    DialogPage currentPage = null;

    private PaymentDialog(Activity activity) {
        this.activity = activity;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pxpay_payment_dialog);
        dialog.setOwnerActivity(activity);
        // The close button is the way out, so the session always ends with a result.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Releases whichever page is current when the dialog closes, by any route.
                currentPage.release();
            }
        });

        dialog.findViewById(R.id.closeButton).setOnClickListener(new CloseButtonListener(this));
        // The terms and privacy links go to the current page, so each page decides what they open.
        dialog.findViewById(R.id.termsLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage.openTerms();
            }
        });
        dialog.findViewById(R.id.privacyLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage.openPrivacy();
            }
        });
    }

    /**
     * Shows a new dialog for the session set up in PaymentState. Must run on the UI thread.
     */
    static void show(Activity activity) {
        // This replaces any earlier instance and becomes the status listener, so progress messages
        // reach this dialog's status text.
        instance = new PaymentDialog(activity);
        PaymentState.getInstance().setStatusListener(instance);

        instance.dialog.show();
        // Full width, and the height of the content.
        instance.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first page is built, initialized and refreshed after the dialog is on screen. onShow
        // comes last.
        instance.proceedToPayment();
        instance.currentPage.onShow();
    }

    static PaymentDialog getInstance() { return instance; }

    /**
     * The dialog while it is showing, else null.
     */
    static Dialog getCurrentDialog() {
        // The instance outlives the dialog, so isShowing decides the result.
        return instance != null && instance.dialog.isShowing() ? instance.dialog : null;
    }

    static Dialog getShownDialog() { return getCurrentDialog(); }

    /**
     * Starts the page for the session's interface: the card form or the hosted payment page.
     */
    void proceedToPayment() {
        // Native gets the card form. Any other interface, null included, gets the hosted page.
        if (PaymentState.getInstance().getInterfaceType() == TransactionInterface.Native) {
            currentPage = new CardDetailsPage(this);
        } else {
            currentPage = new PaymentWebPage(this);
        }
        // initialize runs once per page object. refresh runs again on each refreshPage.
        currentPage.initialize();
        currentPage.refresh();
    }

    /**
     * Closes the dialog and reports the session as cancelled by the user.
     */
    void paymentAborted() {
        PaymentState state = PaymentState.getInstance();
        // The result is stored before dismiss releases the page, and the app is told only after
        // the dialog is gone.
        state.setResult(TransactionResult.CancelledByUser);
        dismiss();
        state.notifyResult();
    }

    /**
     * Refreshes the current page on the UI thread; it may be called from any thread.
     */
    void refreshPage() {
        // The page refreshed is the one current when the runnable runs, not the one current when
        // it was posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentPage.refresh();
            }
        });
    }

    void dismiss() {
        dialog.dismiss();
    }

    /**
     * Shows the page view with the given id and hides the others.
     */
    View showView(int viewId) {
        // viewId must be in PAGE_VIEWS. Any other id leaves every page view hidden.
        for (int id : PAGE_VIEWS) {
            dialog.findViewById(id).setVisibility(id == viewId ? View.VISIBLE : View.GONE);
        }
        return dialog.findViewById(viewId);
    }

    /**
     * Text, visibility and listener are replaced together. A null listener removes the old one.
     */
    void setSubmitButtonState(String text, int visibility, View.OnClickListener listener) {
        Button button = getSubmitButton();
        button.setText(text);
        button.setVisibility(visibility);
        button.setOnClickListener(listener);
    }

    void setBackButtonState(String text, int visibility, View.OnClickListener listener) {
        Button button = getBackButton();
        button.setText(text);
        button.setVisibility(visibility);
        button.setOnClickListener(listener);
    }

    void setTermsAndConditionsState(int visibility) {
        dialog.findViewById(R.id.termsAndConditionsHolder).setVisibility(visibility);
    }

    /**
     * Adds a label and value row for one result field when visible is true. With OmitEmptyFields
     * set, a field with no value gets no row.
     */
    void addResultRow(boolean visible, int labelId, String fieldName, Map fields, TableLayout layout, Dialog dialog) {
        if (!visible) return;

        String value = PxPayClient.lookupValue(fields, fieldName);
        // Without OmitEmptyFields, a missing value still gets a row, shown blank.
        if ((value == null || value.isEmpty()) && PaymentState.getInstance().getResultPageSettings().isOmitEmptyFields()) return;

        TableRow row = new TableRow(dialog.getContext());
        TextView label = new TextView(dialog.getContext());
        label.setText(labelId);
        // 24 pixels of right padding keep the label apart from its value.
        label.setPadding(0, 0, 24, 0);
        TextView text = new TextView(dialog.getContext());
        text.setText(value);
        row.addView(label);
        row.addView(text);
        layout.addView(row);
    }

    void populateField(boolean visible, int labelId, String fieldName, Map fields, TableLayout layout, Dialog dialog) {
        addResultRow(visible, labelId, fieldName, fields, layout, dialog);
    }

    /**
     * Shows a progress message of the transaction; it may be called from any thread.
     */
    @Override
    public void onStatusChanged(final Integer srcId, final Integer additional) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView statusText = (TextView) dialog.findViewById(R.id.transactionStatusText);
                // A null srcId clears the text. additional fills the format argument of the
                // string.
                statusText.setText(srcId == null ? "" : activity.getString(srcId, additional));
            }
        });
    }

    String getString(int resId) { return activity.getString(resId); }

    Activity getActivity() { return activity; }

    Dialog getDialog() { return dialog; }

    /**
     * Both buttons are looked up in the dialog on every call.
     */
    Button getSubmitButton() { return (Button) dialog.findViewById(R.id.submitButton); }

    Button getBackButton() { return (Button) dialog.findViewById(R.id.backButton); }
}
