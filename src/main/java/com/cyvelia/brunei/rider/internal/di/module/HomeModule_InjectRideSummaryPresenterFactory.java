/*
 * Wraps HomeModule's injectRideSummaryPresenter as a Dagger Factory. The constructor keeps the
 * module and four providers. Each get() gathers the ride view model, the estimate price
 * interactor, the coupon validation interactor and the credit card controller, then passes them to
 * the module method and rejects a null result.
 */
package com.cyvelia.brunei.rider.internal.di.module;

import com.cyvelia.brunei.core.domain.interactor.ValidateCouponInteractor;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.interactor.GetEstimatePriceInteractor;
import com.cyvelia.brunei.rider.presenter.RideSummaryPresenter;
import com.cyvelia.brunei.rider.view.model.RideViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RideSummaryPresenter from HomeModule on every get() call.
 */
public final class HomeModule_InjectRideSummaryPresenterFactory implements Factory<RideSummaryPresenter> {
  private final HomeModule module;
  /**
   * Each provider is held rather than its value, so every get() call asks the providers afresh.
   */
  private final Provider<RideViewModel> rideViewModelProvider;
  private final Provider<GetEstimatePriceInteractor> getEstimatePriceInteractorProvider;
  private final Provider<ValidateCouponInteractor> validateCouponInteractorProvider;
  private final Provider<CreditCardController> creditCardControllerProvider;

  /**
   * Each assert guards the field set right after it, but only when assertions are enabled. With
   * them off, a null provider passes here and fails with a NullPointerException in get().
   */
  public HomeModule_InjectRideSummaryPresenterFactory(HomeModule module, Provider<RideViewModel> rideViewModelProvider, Provider<GetEstimatePriceInteractor> getEstimatePriceInteractorProvider, Provider<ValidateCouponInteractor> validateCouponInteractorProvider, Provider<CreditCardController> creditCardControllerProvider) {
    assert module != null;
    this.module = module;
    assert rideViewModelProvider != null;
    this.rideViewModelProvider = rideViewModelProvider;
    assert getEstimatePriceInteractorProvider != null;
    this.getEstimatePriceInteractorProvider = getEstimatePriceInteractorProvider;
    assert validateCouponInteractorProvider != null;
    this.validateCouponInteractorProvider = validateCouponInteractorProvider;
    assert creditCardControllerProvider != null;
    this.creditCardControllerProvider = creditCardControllerProvider;
  }

  @Override
  public RideSummaryPresenter get() {
    // The four provider calls run left to right before the module method. If one throws, later
    // providers are not asked and nothing is built.
    RideSummaryPresenter provided = module.injectRideSummaryPresenter(rideViewModelProvider.get(), getEstimatePriceInteractorProvider.get(), validateCouponInteractorProvider.get(), creditCardControllerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new instance typed only as Factory, so callers do not depend on this class.
   */
  public static Factory<RideSummaryPresenter> create(HomeModule module, Provider<RideViewModel> rideViewModelProvider, Provider<GetEstimatePriceInteractor> getEstimatePriceInteractorProvider, Provider<ValidateCouponInteractor> validateCouponInteractorProvider, Provider<CreditCardController> creditCardControllerProvider) {
    return new HomeModule_InjectRideSummaryPresenterFactory(module, rideViewModelProvider, getEstimatePriceInteractorProvider, validateCouponInteractorProvider, creditCardControllerProvider);
  }
}
