/*
 * Shows a non-cancelable message dialog built from an InfoMessage passed through fragment
 * arguments, with a title, body text and one dismiss button. newInstance stores the message, and
 * onCreateView reads it back, falling back to a default title and an empty body. The dismiss
 * button closes the dialog before telling the optional listener.
 */
package com.cyvelia.brunei.core.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.gregb.library.androidhelper.helper.Validator;
import com.smartsoftasia.strollguamcore.R;

public class InfoDialog extends BaseDialogFragment {
    public static final String TAG = "InfoDialog";

    public static final String ARG_INFO_MESSAGE = "arg_info_message";
    private OnInfoClickListener mOnInfoClickListener;

    public static InfoDialog newInstance(InfoMessage infoMessage) {
        InfoDialog fragment = new InfoDialog();
        Bundle arg = new Bundle();
        arg.putParcelable(ARG_INFO_MESSAGE, infoMessage);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets full width and content height; getDialog is null when the fragment is not shown as
        // a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps do not close it, so the dismiss button is the user's way to
        // close it.
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null when no arguments or no message were given; the helpers below then supply
        // the fallbacks.
        InfoMessage infoMessage = getArgInfoMessage();
        View root = inflater.inflate(R.layout.dialog_info, container, false);
        TextView textViewTitle = (TextView) root.findViewById(R.id.textView_dialog_info_title);
        TextView textViewContent = (TextView) root.findViewById(R.id.textView_dialog_info_content);
        textViewTitle.setText(getTitleInfoMessage(infoMessage));
        textViewContent.setText(getContentInfoMessate(infoMessage));
        root.findViewById(R.id.button_dialog_info_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismissClick(v);
            }
        });

        return root;
    }

    /**
     * dismiss runs first, so the listener is called after the dialog has been asked to close.
     */
    public void onDismissClick(View v) {
        dismiss();
        if (mOnInfoClickListener != null) mOnInfoClickListener.onDismissClick();
    }


    /**
     * Kept in a field, not in the arguments; returns this for chaining.
     */
    public InfoDialog setOnInfoClickListener(OnInfoClickListener listener) {
        mOnInfoClickListener = listener;
        return this;
    }

    private InfoMessage getArgInfoMessage() {
        return getArguments() != null && getArguments().containsKey(ARG_INFO_MESSAGE)
                ? getArguments().<InfoMessage>getParcelable(ARG_INFO_MESSAGE) : null;
    }

    private String getTitleInfoMessage(InfoMessage infoMessage) {
        // Uses the message title when Validator accepts it, otherwise the title_system_message
        // string; a null message also takes the fallback.
        return infoMessage != null && Validator.isValid(infoMessage.title)
                ? infoMessage.title : getContext().getString(R.string.title_system_message);
    }

    private String getContentInfoMessate(InfoMessage infoMessage) {
        // Missing or invalid content gives an empty body rather than a default text.
        return infoMessage != null && Validator.isValid(infoMessage.content)
                ? infoMessage.content : "";
    }

    public interface OnInfoClickListener {
        void onDismissClick();
    }

}
