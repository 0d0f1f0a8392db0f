/*
 * Activity-scoped graph combining ApplicationComponent with ActivityModule and RatingModule, used
 * to inject the rating fragment; extending ApplicationComponent also re-exposes that interface's
 * provision methods here.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.RatingModule;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RatingModule.class})
public interface RatingComponent extends ApplicationComponent {
    void inject(RatingFragment ratingFragment);
}
