/*
 * Activity-scoped graph built from ApplicationComponent, ActivityModule and ReportModule that
 * fills RideReportPbFragment's @Inject members; it also exposes ApplicationComponent's methods
 * because it extends that interface.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ReportModule;
import com.cyvelia.brunei.rider.view.fragment.RideReportPbFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ReportModule.class})
public interface ReportComponent extends ApplicationComponent {
    void inject(RideReportPbFragment ratingFragment);
}
