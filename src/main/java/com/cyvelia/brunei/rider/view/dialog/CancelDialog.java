/*
 * A dialog that asks the rider for a comment about a cancellation and reports the choice through
 * OnCancelClickListener. Its presenter follows the fragment lifecycle: it is injected and given
 * this view in initialize, initialized in onStart, then resumed, paused and destroyed along with
 * the fragment. Through the view interface, the presenter can switch between the loading state and
 * the form, close the dialog from a worker thread, or send errors to the activity's snack bar.
 */
package com.cyvelia.brunei.rider.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.internal.di.component.HomeComponent;
import com.cyvelia.brunei.rider.presenter.CancelPresenter;
import com.cyvelia.brunei.rider.view.viewInterface.CancelViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

public class CancelDialog extends BaseDialogFragment implements CancelViewInterface {

    public static final String TAG = "CancelDialog";
    @Inject
    protected CancelPresenter cancelPresenter;
    protected EditText editTextComment;
    protected TextView textViewOk;
    protected TextView textViewCancel;
    protected TextView textViewTitle;
    protected TextView textViewContent;
    private ProgressBar mProgressBar;
    private OnCancelClickListener mOnCancelClickListener;

    /**
     * The arguments Bundle starts empty, since the dialog takes no input, but it is set so that
     * getArguments returns a Bundle for instances made here.
     */
    public static CancelDialog newInstance() {
        CancelDialog fragment = new CancelDialog();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the window full width with a height that follows the content; getDialog is
            // null when the fragment is not shown as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs on every start, so the presenter is initialized again each time the dialog returns
        // to view; initialize must already have injected cancelPresenter.
        cancelPresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        cancelPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPresenter.destroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done here, as the dialog is created.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_cancel, container, false);
        // These fields stay null until onCreateView runs, so displayLoading and hideLoading must
        // not be called before then.
        editTextComment = (EditText) root.findViewById(R.id.editText_comment);
        mProgressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        textViewOk = (TextView) root.findViewById(R.id.button_ok);
        textViewCancel = (TextView) root.findViewById(R.id.button_cancel);
        textViewTitle = (TextView) root.findViewById(R.id.textView_title);
        textViewContent = (TextView) root.findViewById(R.id.textView_content);

        root.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick(v);
            }
        });

        root.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick(v);
            }
        });

        ButterKnife.bind(this, container);
        return root;
    }

    @Override
    protected void initialize() {
        // Fills cancelPresenter from HomeComponent and registers this dialog as its view; the
        // presenter field is null until this runs.
        getComponent(HomeComponent.class).inject(this);
        cancelPresenter.setView(this);
    }

    /**
     * Dismisses before notifying, and dismisses even when no listener is set.
     */
    public void onCancelClick(View v) {
        dismiss();
        if (mOnCancelClickListener != null) {
            mOnCancelClickListener.onCancelClick();
        }
    }

    public void onOkClick(View v) {
        // The untrimmed text is validated, but the trimmed text is delivered. An invalid comment
        // only shows an error on the field and keeps the dialog open; a valid comment with no
        // listener set also leaves the dialog open.
        if (!Validator.isValid(editTextComment.getText().toString())) {
            editTextComment.setError(getString(R.string.error_field_not_valid));
        } else {
            if (mOnCancelClickListener != null) {
                dismiss();
                mOnCancelClickListener.onOkClick(editTextComment.getText().toString().trim());
            }
        }
    }

    @Override
    public void displayCost(Ride ride) {

    }

    @Override
    public void displayLoading() {
        // INVISIBLE, not GONE, keeps the form's space in the layout, so the dialog does not shrink
        // while the progress bar shows.
        mProgressBar.setVisibility(View.VISIBLE);
        editTextComment.setVisibility(View.INVISIBLE);
        textViewOk.setVisibility(View.INVISIBLE);
        textViewCancel.setVisibility(View.INVISIBLE);
        textViewTitle.setVisibility(View.INVISIBLE);
        textViewContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        editTextComment.setVisibility(View.VISIBLE);
        textViewOk.setVisibility(View.VISIBLE);
        textViewCancel.setVisibility(View.VISIBLE);
        textViewTitle.setVisibility(View.VISIBLE);
        textViewContent.setVisibility(View.VISIBLE);
    }

    @Override
    @WorkerThread
    public void closeDialog() {
        // Marked for worker threads, so dismiss is posted to the UI thread; the fragment must
        // still be attached for getActivity to return an activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    @Override
    public void onError(String error) {
        getBaseActivity().showSnackBarError(error);
    }

    @Override
    public void onError(Throwable error) {
        getBaseActivity().showSnackBarError(error);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CancelDialog setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.mOnCancelClickListener = onCancelClickListener;
        return this;
    }

    public interface OnCancelClickListener {
        void onCancelClick();

        void onOkClick(String comment);
    }
}
