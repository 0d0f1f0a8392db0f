/*
 * Builds RideUpcomingPresenter objects for Dagger from providers of its two interactors. Each
 * get() resolves both providers and returns a new presenter.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.CancelRideByIdInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetRideUpcomingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideUpcomingPresenter_Factory implements Factory<RideUpcomingPresenter> {
  private final Provider<GetRideUpcomingInteractor> getRideUpcomingInteractorProvider;
  private final Provider<CancelRideByIdInteractor> cancelRideByIdInteractorProvider;

  public RideUpcomingPresenter_Factory(
      Provider<GetRideUpcomingInteractor> getRideUpcomingInteractorProvider, 
      Provider<CancelRideByIdInteractor> cancelRideByIdInteractorProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later inside
    // get().
    assert getRideUpcomingInteractorProvider != null;
    this.getRideUpcomingInteractorProvider = getRideUpcomingInteractorProvider;
    assert cancelRideByIdInteractorProvider != null;
    this.cancelRideByIdInteractorProvider = cancelRideByIdInteractorProvider;
  }

  /**
   * Arguments go in constructor order, with the upcoming-rides interactor first and the cancel
   * interactor second.
   */
  @Override
  public RideUpcomingPresenter get() {    return new RideUpcomingPresenter(
        getRideUpcomingInteractorProvider.get(), 
        cancelRideByIdInteractorProvider.get());  }

  /**
   * create() only wraps the constructor and returns it typed as the Factory interface.
   */
  public static Factory<RideUpcomingPresenter> create(
      Provider<GetRideUpcomingInteractor> getRideUpcomingInteractorProvider, 
      Provider<CancelRideByIdInteractor> cancelRideByIdInteractorProvider) {  
    return new RideUpcomingPresenter_Factory(
        getRideUpcomingInteractorProvider, 
        cancelRideByIdInteractorProvider);  }
}
