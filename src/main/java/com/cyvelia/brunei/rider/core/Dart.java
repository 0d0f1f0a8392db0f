package com.cyvelia.brunei.rider.core;

import android.app.Application;

import com.cyvelia.brunei.core.utils.FontUtils;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.cyvelia.brunei.rider.internal.di.component.DaggerApplicationComponent;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule;

/**
 * The rider application. It builds the application-wide Dagger graph once, which the activities
 * and the socket service reach through getApplicationComponent().
 */
public class Dart extends Application {

    public static final String TAG = "Dart";

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so fonts are ready before the first
        // screen.
        FontUtils.init(this);
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Null until onCreate has run; the graph is built once per process.
     */
    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
