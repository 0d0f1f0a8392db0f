/*
 * Root Dagger graph for the app, built from the application and login modules under singleton
 * scope, so singleton-scoped bindings are created once per component instance. Its provision
 * methods are the only way components that depend on it, such as the activity components, can see
 * these objects. Its inject methods fill the annotated fields of screens, the socket service and
 * other types that are handed in already constructed.
 */
package com.cyvelia.brunei.rider.internal.di.component;

import android.content.Context;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.controller.LanguageController;
import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.executor.UiThreadHandler;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.RestClientConfiguration;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.internal.di.module.ApplicationModule;
import com.cyvelia.brunei.rider.internal.di.module.LoginModule;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.socket.SocketService;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.cyvelia.brunei.rider.view.activity.AddCreditCardActivity;
import com.cyvelia.brunei.rider.view.activity.BaseActivity;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchController;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = {ApplicationModule.class , LoginModule.class})
public interface ApplicationComponent {

    //Exposed to sub-graphs.
    Context context();
    // Each provision method below hands out a module binding; removing one hides that type from
    // every dependent component, and Dagger then fails at compile time in any dependent that still
    // needs it.
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    ApplicationBus applicationBus();
    SocketServiceManager socketServiceManager();
    SharedPreference sharedPreference();
    LanguageController languageController();
    UiThreadHandler uiThreadHandler();
    RideViewModel rideViewModel();
    RideHandler rideHandler();
    RideRequestPresenter rideRequestPresenter();
    LocationSearchController locationSearchController();
    LastLocation lastLocation();
    CreditCardController creditCardController();
    RestClientConfiguration restClientConfiguration();
    RestClient restClient();
    DriversCache driversCache();


    // Members-injection methods: each fills the @Inject fields of the instance passed in, so those
    // fields stay unset until the caller has invoked the matching method.
    void inject(com.cyvelia.brunei.rider.view.activity.LoginActivity loginActivity);
    void inject(com.cyvelia.brunei.rider.view.activity.SignupActivity signupActivity);
    void inject(com.cyvelia.brunei.rider.view.activity.ResetPasswordActivity resetPasswordActivity);
    void inject(com.cyvelia.brunei.rider.view.activity.ValidateMobileActivity validateMobileActivity);
    void inject(com.cyvelia.brunei.rider.view.activity.HomeActivity homeActivity);
    // The service is injected from this component directly, so it gets the same application-scoped
    // instances as the activities.
    void inject(SocketService socketService);
    void inject(com.cyvelia.brunei.rider.view.activity.RatingActivity ratingActivity);
    void inject(com.cyvelia.brunei.rider.view.activity.RideDetailActivity rideDetailActivity);
    void inject(AddCreditCardActivity addCreditCardActivity);
    void inject(PaymentComponent paymentComponent);
    void inject(com.cyvelia.brunei.rider.view.activity.ReportActivity reportActivity);
    // Dagger injects by the declared parameter type, so passing a subclass here fills only the
    // fields declared in BaseActivity and its supertypes, not those the subclass adds.
    void inject(BaseActivity baseActivity);
}
