/*
 * Builds RideRequestPresenter objects for Dagger from ten javax.inject providers, one per
 * constructor argument. The providers are handed in once, through the constructor or the static
 * create method, and kept in final fields. Each later get() call pulls one value from every
 * provider and passes them by position into a new presenter. Nothing is cached here, so two get()
 * calls give two presenters; whether their dependencies are shared depends on what each provider
 * returns.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.domain.interactor.CancelRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetCurrentRideInteractor;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.CreateRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.PayRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which itself extends Provider, so this factory can be passed
 * anywhere a Provider<RideRequestPresenter> is expected.
 */
public final class RideRequestPresenter_Factory implements Factory<RideRequestPresenter> {
  /**
   * The fields keep the providers rather than their values, so each dependency is resolved at
   * get() time and not when the factory is built.
   */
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
   * Takes the providers in the same order in which the presenter's constructor takes their values.
   */
  public RideRequestPresenter_Factory(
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
    // Java assert statements are evaluated only when assertions are enabled at run time. With them
    // off, a null provider is stored here and fails later with a NullPointerException inside
    // get().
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

  /**
   * Calls each provider exactly once, top to bottom, so a provider that makes a fresh object per
   * call gives this presenter its own instance. The argument order must stay in step with the
   * RideRequestPresenter constructor.
   */
  @Override
  public RideRequestPresenter get() {    return new RideRequestPresenter(
        applicationBusProvider.get(), 
        socketServiceManagerProvider.get(), 
        cancelRideInteractorProvider.get(), 
        ratingInteractorProvider.get(), 
        createRideInteractorProvider.get(), 
        getCurrentRideInteractorProvider.get(), 
        payRideInteractorProvider.get(), 
        rideHandlerProvider.get(), 
        sharedPreferenceProvider.get(), 
        rideViewModelProvider.get());  }

  /**
   * Static entry point that only wraps the constructor and returns the result typed as the Factory
   * interface.
   */
  public static Factory<RideRequestPresenter> create(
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
    return new RideRequestPresenter_Factory(
        applicationBusProvider, 
        socketServiceManagerProvider, 
        cancelRideInteractorProvider, 
        ratingInteractorProvider, 
        createRideInteractorProvider, 
        getCurrentRideInteractorProvider, 
        payRideInteractorProvider, 
        rideHandlerProvider, 
        sharedPreferenceProvider, 
        rideViewModelProvider);  }
}
