/*
 * Dagger component for activity-lifetime objects, built on top of the application component it
 * lists as a dependency.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.app.Activity;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.view.dialog.CancelDialog;

import dagger.Component;

/**
 * A base component upon which fragment's components may depend.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = ActivityModule.class
)
public interface ActivityComponent {
	
    // Exposes the activity bound by the module so that components depending on or extending this
    // one can reach it.
    Activity activity();
    void inject(CancelDialog cancelDialog);

}
