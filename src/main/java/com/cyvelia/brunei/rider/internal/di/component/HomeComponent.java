/*
 * Builds one activity-scoped Dagger graph from an ApplicationComponent instance plus
 * ActivityModule and HomeModule, and uses it to inject the home screen's fragments and the
 * surge-area dialog. Each inject method fills the @Inject members of the instance passed to it.
 * Bindings marked @PerActivity are created once per HomeComponent instance, so every fragment
 * injected through the same instance shares them. ApplicationComponent is a dependency rather than
 * a module, so only what it exposes through its own methods is visible here. The builder must be
 * given it, and an ActivityModule, before build().
 */
package com.cyvelia.brunei.rider.internal.di.component;

import com.cyvelia.brunei.rider.internal.di.PerActivity;
import com.cyvelia.brunei.rider.internal.di.module.ActivityModule;
import com.cyvelia.brunei.rider.internal.di.module.HomeModule;
import com.cyvelia.brunei.rider.view.dialog.SurgeAreaDialog;
import com.cyvelia.brunei.rider.view.fragment.CreateRideFragment;
import com.cyvelia.brunei.rider.view.fragment.FavoritesFragment;
import com.cyvelia.brunei.rider.view.fragment.HelpFragment;
import com.cyvelia.brunei.rider.view.fragment.MyPaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.MyProfileFragment;
import com.cyvelia.brunei.rider.view.fragment.MyRidesFragment;
import com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment;
import com.cyvelia.brunei.rider.view.fragment.PaymentFragment;
import com.cyvelia.brunei.rider.view.fragment.RatingFragment;
import com.cyvelia.brunei.rider.view.fragment.RideDestinationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideHistoryFragment;
import com.cyvelia.brunei.rider.view.fragment.RideLocationFragment;
import com.cyvelia.brunei.rider.view.fragment.RideOffersFragment;
import com.cyvelia.brunei.rider.view.fragment.RideSummaryFragment;
import com.cyvelia.brunei.rider.view.fragment.RidingFragment;
import com.cyvelia.brunei.rider.view.fragment.SearchingFragment;
import com.cyvelia.brunei.rider.view.fragment.UpcomingRideFragment;

import dagger.Component;

/**
 * Extending ActivityComponent adds whatever methods that interface declares, so a HomeComponent
 * can be used wherever an ActivityComponent is expected.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HomeModule.class})
public interface HomeComponent extends ActivityComponent {
    // A fragment's @Inject fields stay unset until its inject call has run, so that call must come
    // before the fields are read.
    void inject(NavigationDrawerFragment fragment);

    void inject(MyPaymentFragment fragment);

    void inject(MyRidesFragment fragment);

    void inject(MyProfileFragment fragment);

    void inject(RideLocationFragment fragment);

    void inject(RideDestinationFragment fragment);

    void inject(SurgeAreaDialog fragment);

    void inject(PaymentFragment fragment);

    void inject(RideOffersFragment fragment);

    void inject(RatingFragment fragment);

    void inject(SearchingFragment fragment);

    void inject(RidingFragment fragment);

    void inject(RideSummaryFragment fragment);

    void inject(CreateRideFragment fragment);

    void inject(RideHistoryFragment fragment);

    void inject(HelpFragment fragment);

    void inject(FavoritesFragment fragment);

    void inject(UpcomingRideFragment fragment);
}
