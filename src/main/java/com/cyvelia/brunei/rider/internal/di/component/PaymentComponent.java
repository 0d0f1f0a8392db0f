package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.PaymentModule;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;

import dagger.Component;

/**
 * {@link com.cyvelia.brunei.rider.internal.di.PerActivity} Interface to connect
 * the {@link PaymentModule} class with
 * the fragments that need it as a dependency.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PaymentModule.class})
public interface PaymentComponent extends ApplicationComponent {
    // Only PaymentFragment can be injected by this graph; it extends ApplicationComponent, not
    // ActivityComponent.
    void inject(PaymentFragment fragment);
}
