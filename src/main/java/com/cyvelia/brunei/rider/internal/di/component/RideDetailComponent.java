/*
 * Activity-scoped graph built from ApplicationComponent, ActivityModule and RideDetailModule; its
 * single inject method fills RideDetailFragment's @Inject members, and @PerActivity bindings live
 * as long as this component instance.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.RideDetailModule;
import com.cyvelia.brunei.rider.view.fragment.RideDetailFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RideDetailModule.class})
public interface RideDetailComponent extends ApplicationComponent {
    void inject(RideDetailFragment fragment);
}
