/*
 * Shows a text prompt as a full-width dialog fragment. The setters keep title, message, error and
 * button text in fields, and also push them into the widgets once the view exists, so they work
 * before or after showing. onCreateView copies the stored values into the inflated widgets and
 * wires the two buttons to onPositiveClick and onNegativeClick, each of which dismisses the dialog
 * before calling the listener. onCreateDialog removes the window's title bar and onStart widens
 * the window.
 */
package com.cyvelia.brunei.core.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.smartsoftasia.strollguamcore.R;

/**
 * Dialog with a title, a message and one text field. OK with an empty field shows the error text
 * set by setError and keeps the dialog open; otherwise either button dismisses the dialog and then
 * tells the listener.
 */
public class InputDialog extends BaseDialogFragment {
    public static final String TAG = "InputDialog";

    private InputDialogListener mInputDialogListener;
    private String mTitle;
    private String mContent;
    private String mError;
    private String mPositiveButtonText;

    private TextView mTitleTextView;
    private TextView mContentTextView;
    private EditText mInputEditText;
    private Button mPositiveButton;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width fills the parent and the height follows the content; getDialog can be
            // null, for example when the fragment is not shown as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which happens after
        // onCreateDialog returns; the layout brings its own title TextView instead.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.core_dialog_input, container, false);
        mTitleTextView = (TextView) root.findViewById(R.id.textView_dialog_input_title);
        mContentTextView = (TextView) root.findViewById(R.id.textView_dialog_input_content);
        mInputEditText = (EditText) root.findViewById(R.id.editText_dialog_input);
        mPositiveButton = (Button) root.findViewById(R.id.button_dialog_input_ok);
        mTitleTextView.setText(mTitle);
        mContentTextView.setText(mContent);
        // Without a custom text the button keeps the text given in the layout.
        if (mPositiveButtonText != null) {
            mPositiveButton.setText(mPositiveButtonText);
        }

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        root.findViewById(R.id.button_dialog_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });
        return root;
    }

    private void onPositiveClick() {
        // Trimming makes a field of only spaces count as empty, and the listener gets the trimmed
        // text, so "  abc " arrives as "abc".
        String content = mInputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The dialog stays open; if setError was never called mError is null, and
            // setError(null) clears any error shown on the field instead of showing one.
            mInputEditText.setError(mError);
        } else {
            // The dialog is dismissed before the listener is told; with no listener set, OK just
            // closes it.
            dismiss();
            if (mInputDialogListener != null) mInputDialogListener.onPositiveButtonClick(this, content);
        }
    }

    private void onNegativeClick() {
        dismiss();
        if (mInputDialogListener != null) mInputDialogListener.onNegativeButtonClick(this);
    }

    /**
     * May be called before or after the dialog is shown.
     */
    public void setTitle(String title) {
        mTitle = title;
        // The widget is null until onCreateView runs, which then reads mTitle itself.
        if (mTitleTextView != null) mTitleTextView.setText(title);
    }

    public void setContent(String content) {
        mContent = content;
        if (mContentTextView != null) mContentTextView.setText(content);
    }

    /**
     * Text shown on the field when OK is pressed with the field empty.
     */
    public void setError(String error) {
        // Only stored, and read on the next empty OK press, so a new value does not change an
        // error already on the field.
        mError = error;
    }

    /**
     * Replaces the OK button's text.
     */
    public void setPositiveButtonText(String positiveButtonText) {
        mPositiveButtonText = positiveButtonText;
        if (mPositiveButton != null) mPositiveButton.setText(positiveButtonText);
    }

    public void setInputDialogListener(InputDialogListener inputDialogListener) {
        mInputDialogListener = inputDialogListener;
    }

    /**
     * Each callback receives the dialog whose button was pressed, after that dialog has been
     * dismissed.
     */
    public interface InputDialogListener {
        void onPositiveButtonClick(InputDialog dialog, String content);

        void onNegativeButtonClick(InputDialog dialog);
    }
}
