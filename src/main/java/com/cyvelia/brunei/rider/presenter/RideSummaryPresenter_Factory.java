/*
 * Builds RideSummaryPresenter objects for Dagger from four providers, one for each constructor
 * argument. The providers are stored once, through the constructor or create(). Every get() call
 * pulls a value from each provider and returns a new presenter, so no presenter is cached here.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.ValidateCouponInteractor;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.interactor.GetEstimatePriceInteractor;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideSummaryPresenter_Factory implements Factory<RideSummaryPresenter> {
  /**
   * Providers are kept instead of values, so each dependency is resolved when get() runs.
   */
  private final Provider<RideViewModel> rideViewModelProvider;
  private final Provider<GetEstimatePriceInteractor> getEstimatePriceInteractorProvider;
  private final Provider<ValidateCouponInteractor> validateCouponInteractorProvider;
  private final Provider<CreditCardController> creditCardControllerProvider;

  public RideSummaryPresenter_Factory(
      Provider<RideViewModel> rideViewModelProvider, 
      Provider<GetEstimatePriceInteractor> getEstimatePriceInteractorProvider, 
      Provider<ValidateCouponInteractor> validateCouponInteractorProvider, 
      Provider<CreditCardController> creditCardControllerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside get().
    assert rideViewModelProvider != null;
    this.rideViewModelProvider = rideViewModelProvider;
    assert getEstimatePriceInteractorProvider != null;
    this.getEstimatePriceInteractorProvider = getEstimatePriceInteractorProvider;
    assert validateCouponInteractorProvider != null;
    this.validateCouponInteractorProvider = validateCouponInteractorProvider;
    assert creditCardControllerProvider != null;
    this.creditCardControllerProvider = creditCardControllerProvider;
  }

  /**
   * Argument order matches the RideSummaryPresenter constructor: view model, estimate interactor,
   * coupon interactor, then credit card controller.
   */
  @Override
  public RideSummaryPresenter get() {    return new RideSummaryPresenter(
        rideViewModelProvider.get(), 
        getEstimatePriceInteractorProvider.get(), 
        validateCouponInteractorProvider.get(), 
        creditCardControllerProvider.get());  }

  /**
   * Static entry point that only wraps the constructor and returns it typed as the Factory
   * interface.
   */
  public static Factory<RideSummaryPresenter> create(
      Provider<RideViewModel> rideViewModelProvider, 
      Provider<GetEstimatePriceInteractor> getEstimatePriceInteractorProvider, 
      Provider<ValidateCouponInteractor> validateCouponInteractorProvider, 
      Provider<CreditCardController> creditCardControllerProvider) {  
    return new RideSummaryPresenter_Factory(
        rideViewModelProvider, 
        getEstimatePriceInteractorProvider, 
        validateCouponInteractorProvider, 
        creditCardControllerProvider);  }
}
