package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.ResetPasswordModule;

import dagger.Component;

/**
 * {@link PerActivity} Interface to connect
 * the {@link ResetPasswordModule} class with
 * the fragments that need it as a dependency.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ResetPasswordModule.class})
public interface ResetPasswordComponent extends ApplicationComponent {
}
