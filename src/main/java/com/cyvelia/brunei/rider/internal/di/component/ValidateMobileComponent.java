/*
 * Activity-scoped graph joining ApplicationComponent with ActivityModule and ValidateMobileModule;
 * its only methods are those inherited from ActivityComponent, with no extra inject targets.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ValidateMobileModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ValidateMobileModule.class})
public interface ValidateMobileComponent extends ActivityComponent {
}
