package com.cyvelia.brunei.rider.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.event.PermissionRequestResult;
import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.gcm.BaseRegistrationIntentService;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.gcm.RegistrationIntentService;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog;

import javax.inject.Inject;

/**
 * Base of the rider screens: Dagger access, the application bus and the logout to the login
 * screen. Subclasses inject themselves in initializeInjector().
 */
public abstract class BaseActivity extends com.cyvelia.brunei.core.view.activity.BaseActivity {

    public static final String TAG = "BaseActivity";

    @Inject
    protected ApplicationBus applicationBus;

    @Inject
    protected SharedPreference sharedPreference;

    @Inject
    protected RestClientConfiguration restClientConfiguration;

    private PermissionRequestResult mPermissionRequestResult;

    /**
     * Injects this activity and builds its own component.
     */
    protected abstract void initializeInjector();

    /**
     * A request came back unauthorised: the session is over. Otto only sees the annotated method
     * of the concrete class, so a screen that listens declares its own @Subscribe override.
     */
    public void onUnauthorize(Unauthorize event) {
        logout();
    }

    /**
     * Registered while in front, so bus events reach the screen the user sees.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Register here and unregister in onPause. The two calls must stay paired, so a screen is
        // on the bus exactly while it is resumed.
        applicationBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        applicationBus.unregister(this);
    }

    /**
     * Fragments ask for permissions through the activity and hear the result on the bus. The
     * result comes while the screen is paused behind the permission prompt, so it is posted once
     * the fragments are resumed again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the latest result is kept. A second result arriving before the next resume replaces
        // the first one.
        mPermissionRequestResult = new PermissionRequestResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after onResume has registered the screen on the bus, so fragment
        // subscribers are listening by now.
        if (mPermissionRequestResult != null) {
            applicationBus.post(mPermissionRequestResult);
            // Cleared after posting, so a later resume does not deliver the same result again.
            mPermissionRequestResult = null;
        }
    }

    /**
     * Cancelling the current ride asks the reason in the rider's CancelDialog, which also fetches
     * what cancelling now costs.
     */
    @Override
    public void displayCancelDialog(final OnCancelDialogListener listener) {
        CancelDialog.newInstance()
                .setOnCancelClickListener(new CancelDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        // Both buttons only forward to the caller's listener. The dialog's comment
                        // is passed on as it is.
                        listener.onNegativeClick();
                    }

                    @Override
                    public void onOkClick(String comment) {
                        listener.onPositiveClick(comment);
                    }
                })
                .show(getSupportFragmentManager(), CancelDialog.TAG);
    }

    /**
     * Registers this device for push messages under the signed-in rider's session.
     */
    protected void startRegistrationService() {
        // The token and API key are read when the service starts, so the values sent are those
        // current at call time.
        startService(new Intent(this, RegistrationIntentService.class)
                .putExtra(BaseRegistrationIntentService.USER_TOKEN, sharedPreference.readUserToken())
                .putExtra(BaseRegistrationIntentService.API_TOKEN, restClientConfiguration.apiKey));
    }

    protected ApplicationComponent getApplicationComponent() {
        // This assumes the Application is Dart; any other Application class makes this cast throw
        // ClassCastException.
        return ((Dart) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
        // A new module is made on each call, so each screen component gets its own ActivityModule
        // bound to this activity.
        return new ActivityModule(this);
    }

    @Override
    protected BaseSharedPreference getBaseSharedPreference() {
        return sharedPreference;
    }

    @Override
    protected Class<? extends Activity> getLoginActivityClass() {
        return LoginActivity.class;
    }
}
