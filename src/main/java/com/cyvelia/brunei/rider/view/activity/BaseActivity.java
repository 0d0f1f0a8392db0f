package com.cyvelia.brunei.rider.view.activity;

import android.app.Activity;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.event.Unauthorize;
import com.cyvelia.brunei.core.domain.controller.BaseSharedPreference;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.core.Dart;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;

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
        applicationBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        applicationBus.unregister(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((Dart) getApplication()).getApplicationComponent();
    }

    protected ActivityModule getActivityModule() {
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
