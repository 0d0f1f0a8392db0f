package com.cyvelia.brunei.core.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.helper.ErrorMessageHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.view.dialog.CancelDialog;
import com.cyvelia.brunei.core.view.dialog.InfoDialog;
import com.smartsoftasia.strollguamcore.R;

/**
 * Base of every screen: action bar, fragment swaps, error toasts, keyboard, the shared dialogs and
 * logout. The app's BaseActivity supplies the stored preferences and the login screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";

    private ProgressDialog mLoadingDialog;

    /**
     * Preferences that hold the signed-in user and token; logout clears both.
     */
    protected abstract BaseSharedPreference getBaseSharedPreference();

    /**
     * Screen that logout opens on a new task.
     */
    protected abstract Class<? extends Activity> getLoginActivityClass();

    /**
     * Uses the layout's R.id.toolbar as the action bar when there is one; otherwise the window's
     * own action bar, if the theme has one, stays.
     */
    protected void setActionbar() {
        // Call after setContentView, since before it findViewById finds no toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void setBackOnActionbar() {
        // Does nothing unless setActionbar ran first or the theme supplies an action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setActionbarTitle(String title) {
        // Does nothing without an action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void replaceFragment(int containerViewId, Fragment fragment) {
        replaceFragment(containerViewId, fragment, false);
    }

    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment is already in the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment);
        // Without the back stack, back leaves the screen instead of restoring the earlier
        // fragment.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs later on the main thread. It throws IllegalStateException once the activity
        // state has been saved.
        transaction.commit();
    }

    /**
     * Starts the activity as the only one of a new task, so back cannot return to earlier screens.
     */
    public void startNewStackActivity(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        // CLEAR_TASK only takes effect together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Starts the activity on top of this one.
     */
    public void startCompactActivity(Class<? extends Activity> activityClass) {
        // Null options mean no transition bundle is passed.
        ActivityCompat.startActivity(this, new Intent(this, activityClass), null);
    }

    public void showToastError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToastError(Throwable error) {
        showToastError(error instanceof StrollError ? (StrollError) error : new StrollError(error));
    }

    /**
     * Shows the server's error text when the reply carried one, else a no-connection or a general
     * message.
     */
    public void showToastError(StrollError error) {
        String message;
        // The server text wins. Both the reply body and its error field may be null, so both are
        // checked.
        if (error.getError() != null && error.getError().error != null) {
            message = error.getError().error;
        } else if (ErrorMessageHelper.isNoInternetConnection(error)) {
            message = getString(R.string.core_error_no_internet_connection);
        } else {
            message = getString(R.string.core_error_default);
        }
        showToastError(message);
    }

    /**
     * Shown as a toast.
     */
    public void showSnackBarError(String message) {
        showToastError(message);
    }

    public void showSnackBarError(Throwable error) {
        showToastError(error);
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view token hides the keyboard whichever view has focus.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused view; without a focused view nothing happens.
     */
    public void displayKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void displayInfoDialog(InfoMessage infoMessage, OnInfoDialogListener listener) {
        InfoDialog.newInstance(infoMessage)
                .setOnInfoClickListener(listener)
                .show(getSupportFragmentManager(), InfoDialog.TAG);
    }

    public void displayCancelDialog(OnCancelDialogListener listener) {
        displayCancelDialog(listener, getString(R.string.core_dialog_ok));
    }

    /**
     * Asks for the reason of a cancel; OK passes the typed reason on, with okText on the button.
     */
    public void displayCancelDialog(final OnCancelDialogListener listener, String okText) {
        CancelDialog cancelDialog = CancelDialog.newInstance();
        // The empty-field message and the button text are handed to the dialog before it is shown.
        cancelDialog.setError(getString(R.string.core_error_field_empty));
        cancelDialog.setPositiveButtonText(okText);
        cancelDialog.setOnCancelClickListener(new CancelDialog.OnCancelClickListener() {
            @Override
            public void onOkClick(String action) {
                listener.onPositiveClick(action);
            }

            @Override
            public void onCancelClick() {
                listener.onNegativeClick();
            }
        });
        cancelDialog.show(getSupportFragmentManager(), CancelDialog.TAG);
    }

    public void displayLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            // Built once and reused, so repeated calls update one dialog instead of stacking
            // several.
            mLoadingDialog = new ProgressDialog(this);
            // Back cannot close it; only hideLoadingDialog does.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            // Before the first displayLoadingDialog this does nothing.
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Lets the user pick the photo source: the first item is the gallery, the second the camera.
     */
    public void displayImageChooser(final OnSelectImageChooserListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.core_image_chooser_title)
                .setItems(new CharSequence[]{getString(R.string.core_image_chooser_gallery),
                        getString(R.string.core_image_chooser_camera)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index follows the item order above; any index other than 0 counts as
                        // the camera.
                        if (which == 0) {
                            listener.onGallerySelected();
                        } else {
                            listener.onCameraSelected();
                        }
                    }
                })
                .show();
    }

    /**
     * Forgets the signed-in user and token, then opens the login screen on a new task.
     */
    public void logout() {
        BaseSharedPreference sharedPreference = getBaseSharedPreference();
        // The user and token are both cleared before the login screen is started.
        sharedPreference.writeUser(null);
        sharedPreference.writeUserToken(null);
        startNewStackActivity(getLoginActivityClass());
        // Ends this activity as well, so it is not left running after logout.
        finish();
    }

    public interface OnInfoDialogListener extends InfoDialog.OnInfoClickListener {
    }

    public interface OnCancelDialogListener {
        void onPositiveClick(String message);

        void onNegativeClick();
    }

    public interface OnSelectImageChooserListener {
        void onGallerySelected();

        void onCameraSelected();
    }
}
