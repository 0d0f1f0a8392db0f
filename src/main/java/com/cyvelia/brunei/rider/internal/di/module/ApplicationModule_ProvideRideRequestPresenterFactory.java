/*
 * Builds a RideRequestPresenter for Dagger from ten dependencies and hands them to
 * ApplicationModule.provideRideRequestPresenter. The dependencies run from the application bus and
 * socket service manager, through the cancel, rating, create, current-ride and pay ride
 * interactors, to the ride handler, shared preference and ride view model. The constructor only
 * stores the module and the ten providers. The work happens in get(), which resolves every
 * provider each time it is called and then asks the module for a presenter; this class keeps no
 * presenter between calls.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.interactor.CancelRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetCurrentRideInteractor;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.CreateRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.PayRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.presenter.RideRequestPresenter;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRideRequestPresenterFactory implements Factory<RideRequestPresenter> {
  private final ApplicationModule module;

  private final Provider<ApplicationBus> applicationBusProvider;

  private final Provider<SocketServiceManager> socketServiceManagerProvider;

  private final Provider<CancelRideInteractor> cancelRideInteractorProvider;

  private final Provider<RatingInteractor> ratingInteractorProvider;

  private final Provider<CreateRideInteractor> createRideInteractorProvider;

  private final Provider<GetCurrentRideInteractor> getCurrentRideInteractorProvider;

  private final Provider<PayRideInteractor> payRideInteractorProvider;

  private final Provider<RideHandler> rideHandlerProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<RideViewModel> rideViewModelProvider;

  /**
   * Every provider has a distinct type argument, so passing two of them in swapped places here or
   * in create fails to compile rather than wiring the wrong object.
   */
  public ApplicationModule_ProvideRideRequestPresenterFactory(ApplicationModule module,
      Provider<ApplicationBus> applicationBusProvider,
      Provider<SocketServiceManager> socketServiceManagerProvider,
      Provider<CancelRideInteractor> cancelRideInteractorProvider,
      Provider<RatingInteractor> ratingInteractorProvider,
      Provider<CreateRideInteractor> createRideInteractorProvider,
      Provider<GetCurrentRideInteractor> getCurrentRideInteractorProvider,
      Provider<PayRideInteractor> payRideInteractorProvider,
      Provider<RideHandler> rideHandlerProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<RideViewModel> rideViewModelProvider) {
    // These asserts guard against null only when assertions are enabled at run time. Otherwise a
    // null provider is stored, and the failure appears as a NullPointerException at the first
    // get().
    assert module != null;
    this.module = module;
    assert applicationBusProvider != null;
    this.applicationBusProvider = applicationBusProvider;
    assert socketServiceManagerProvider != null;
    this.socketServiceManagerProvider = socketServiceManagerProvider;
    assert cancelRideInteractorProvider != null;
    this.cancelRideInteractorProvider = cancelRideInteractorProvider;
    assert ratingInteractorProvider != null;
    this.ratingInteractorProvider = ratingInteractorProvider;
    assert createRideInteractorProvider != null;
    this.createRideInteractorProvider = createRideInteractorProvider;
    assert getCurrentRideInteractorProvider != null;
    this.getCurrentRideInteractorProvider = getCurrentRideInteractorProvider;
    assert payRideInteractorProvider != null;
    this.payRideInteractorProvider = payRideInteractorProvider;
    assert rideHandlerProvider != null;
    this.rideHandlerProvider = rideHandlerProvider;
    assert sharedPreferenceProvider != null;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    assert rideViewModelProvider != null;
    this.rideViewModelProvider = rideViewModelProvider;
  }

  @Override
  public RideRequestPresenter get() {
    // The ten get() calls run left to right in the order listed, so any provider that creates its
    // object does so before the module method runs and in exactly this order. If one throws, the
    // later providers are never asked and no presenter is built.
    RideRequestPresenter provided = module.provideRideRequestPresenter(applicationBusProvider.get(), socketServiceManagerProvider.get(), cancelRideInteractorProvider.get(), ratingInteractorProvider.get(), createRideInteractorProvider.get(), getCurrentRideInteractorProvider.get(), payRideInteractorProvider.get(), rideHandlerProvider.get(), sharedPreferenceProvider.get(), rideViewModelProvider.get());
    // A null presenter becomes an immediate NullPointerException here, so injected fields never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the same factory the constructor would build, exposed only through the Factory
   * interface.
   */
  public static Factory<RideRequestPresenter> create(ApplicationModule module, Provider<ApplicationBus> applicationBusProvider, Provider<SocketServiceManager> socketServiceManagerProvider, Provider<CancelRideInteractor> cancelRideInteractorProvider, Provider<RatingInteractor> ratingInteractorProvider, Provider<CreateRideInteractor> createRideInteractorProvider, Provider<GetCurrentRideInteractor> getCurrentRideInteractorProvider, Provider<PayRideInteractor> payRideInteractorProvider, Provider<RideHandler> rideHandlerProvider, Provider<SharedPreference> sharedPreferenceProvider, Provider<RideViewModel> rideViewModelProvider) {
    return new ApplicationModule_ProvideRideRequestPresenterFactory(module, applicationBusProvider, socketServiceManagerProvider, cancelRideInteractorProvider, ratingInteractorProvider, createRideInteractorProvider, getCurrentRideInteractorProvider, payRideInteractorProvider, rideHandlerProvider, sharedPreferenceProvider, rideViewModelProvider);
  }
}
