/*
 * Dagger component for the add-card screen; it inherits the activity component's methods and,
 * being a separate component rather than a subcomponent, lists the activity module again beside
 * the card module.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.AddCreditCardModule;
import com.cyvelia.brunei.rider.view.fragment.AddCreditCardFragment;

import dagger.Component;

/**
 * Method injections.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {ActivityModule.class, AddCreditCardModule.class}
)
public interface AddCreditCardComponent extends ActivityComponent {
    // Fills the fragment's injectable fields from both modules and from the bindings the
    // application component exposes.
    void inject(AddCreditCardFragment addCreditCardFragment);
}
