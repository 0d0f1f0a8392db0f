/*
 * Drives the ride summary screen by keeping a RideViewModel up to date with price estimate,
 * payment method, note, vehicle type, pickup time and coupon, and by forwarding each user action
 * to the RideSummaryViewInterface. Price estimates and coupon checks run through interactors, and
 * their results come back in the inner subscribers, which write into the model and then refresh
 * the view. Every view call goes through a private helper that checks mView for null, so callbacks
 * that arrive before setView() or after destroy() are dropped.
 */
package com.cyvelia.brunei.rider.presenter;

import android.support.annotation.NonNull;

import com.cyvelia.brunei.core.domain.interactor.ValidateCouponInteractor;
import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.core.domain.model.Coupon;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.domain.interactor.GetEstimatePriceInteractor;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.RideSummaryViewInterface;

import java.util.Date;

import javax.inject.Inject;

public class RideSummaryPresenter implements Presenter{

    private RideViewModel            mRideViewModel;
    private RideSummaryViewInterface mView;
    private GetEstimatePriceInteractor mGetEstimatePriceInteractor;
    private ValidateCouponInteractor   mValidateCouponInteractor;
    private String mNoteToDriver;
    private String mCouponCode;
    /**
     * Source of the payment method, which is copied into the model on each details refresh and
     * again before submitting.
     */
    private CreditCardController creditCardController;


    public static final String TAG = "RideSummaryPresenter";


    @Inject
    public RideSummaryPresenter(RideViewModel rideViewModel,GetEstimatePriceInteractor getEstimatePriceInteractor,
                                ValidateCouponInteractor validateCouponInteractor, CreditCardController creditCardController)
    {
        mRideViewModel = rideViewModel;
        mGetEstimatePriceInteractor = getEstimatePriceInteractor;
        mValidateCouponInteractor = validateCouponInteractor;
        this.creditCardController = creditCardController;
    }

    @Override
    public void resume() {
        updateRideDetails();
    }

    @Override
    public void pause() {
    }

    /**
     * Unsubscribing the estimate interactor stops pending price results, and clearing mView turns
     * any remaining view calls into no-ops.
     */
    @Override
    public void destroy() {
        mView = null;
        mGetEstimatePriceInteractor.unsubscribe();
    }


    /**
     * Picks the pickup mode from the model. When there is no display date, the view shows
     * pick-up-now; otherwise it shows pick-up-later with the model's stored date.
     */
    public void initialize() {
        if(mRideViewModel.getDisplayDate() == null)
        {
            pickUpNowSelected();
        }
        else
        {
            pickUpLaterSelected(mRideViewModel.getDate());
        }
    }

    public void setView(RideSummaryViewInterface view) {
        mView = view;
    }

    public void pickUpNowClick() {
        mRideViewModel.setDate(null);
        pickUpNowSelected();
    }

    public void pickUpLaterClick() {
        // Ignored when the model has a ride offer id. Otherwise the picker opens on the stored
        // date, or on the current time if no date is set.
        if(mRideViewModel.getRideOfferId() == null) {
            Date now = new Date();
            if(mRideViewModel.getDate() == null)
            {
                now = new Date();
            }
            else
            {
                now = mRideViewModel.getDate();
            }
            displayDateTimePicker(now);
        }
    }

    public void paymentMethodeClick() {
        openPaymentMethod();
    }


    /**
     * Receives the date chosen in the picker and stores it before the view switches to
     * pick-up-later mode.
     */
    public void latterDatePickUp(@NonNull Date date){
        mRideViewModel.setDate(date);
        pickUpLaterSelected(date);
    }


    public void fragmentSelect() {
    }

    public void mapReady() {
        updateRideDetails();
    }


    public void backClick() {
        if(mView != null) {
            mView.openPreviousPage();
        }
    }


    public void onStartTextViewClick() {
        if(mView != null) {
            mView.openSelectLocationPickUp();
        }
    }


    /**
     * Re-reads the payment method first, so a card added since the last refresh counts. For
     * example, if a payment method is set and the cost has isSurge true, the view gets the surge
     * dialog and the ride waits for surgeAccept(). If isSurge is false or there is no cost yet,
     * startRide() runs at once.
     */
    public void submitClick() {
        updatePaymentMethod();
        if(mRideViewModel.getPaymentMethod() == null)
        {
            if(mView != null) {
                mView.onError(mRideViewModel.getErrorMessageNoPaymentMethod());
            }
        }
        else if(mRideViewModel.getCost() != null && mRideViewModel.getCost().isSurge)
            displaySurgeDialog(mRideViewModel.getCost());
        else
            startRide();
    }

    /**
     * Creating the ride is left to the view, which receives the whole model.
     */
    public void startRide() {
        createRide(mRideViewModel);
    }


    public void surgeAccept() {
        createRide(mRideViewModel);
    }


    /**
     * Destroys the model before telling the view that the ride was canceled.
     */
    public void surgeCanceled() {
        mRideViewModel.destroy();
        rideCanceled();
    }

    /**
     * Stored only here; the note reaches the model on the next updateRideDetails() call.
     */
    public void setNoteToDriver(String noteToDriver) {
        this.mNoteToDriver = noteToDriver;
    }

    /**
     * A new estimate is requested only when there is no ride offer id and both pickup and
     * destination are set. The view is refreshed straight away with the current model and again
     * when the estimate arrives, so it may show the old price first.
     */
    public void updateRideDetails() {
        if(mRideViewModel.getRideOfferId() == null && mRideViewModel.getLocation() != null && mRideViewModel.getDestination() != null) {
            mGetEstimatePriceInteractor.setPickupLocation(mRideViewModel.getLocation().getLatLng());
            mGetEstimatePriceInteractor.setDropOffLocation(mRideViewModel.getDestination().getLatLng());
            mGetEstimatePriceInteractor.execute(new EstimatedPriceSubscriber());
        }
        // Copies the note even if setNoteToDriver() was never called, in which case it writes
        // null.
        mRideViewModel.setNote(mNoteToDriver);
        updatePaymentMethod();
        updateRideDetails(mRideViewModel);
    }

    public void updatePaymentMethod() {
        mRideViewModel.setPaymentMethod(creditCardController.getPaymentMethod());
    }

    public void updateDartType(String type) {
        mRideViewModel.setType(type);
    }

    /**
     * Remembers the code so it is written into the model only after the check succeeds.
     */
    public void onValidateCoupon(String coupon)
    {
        mCouponCode = coupon;
        mValidateCouponInteractor.setCoupon(coupon);
        mValidateCouponInteractor.execute(new ValidateCouponSubscriber());
    }

    public RideViewModel getRideViewModel() {
        return mRideViewModel;
    }

    private class ValidateCouponSubscriber extends DefaultSubscriber<Coupon>
    {

        @Override
        public void onNext(Coupon coupon)
        {
            displayDialogCouponDiscount(coupon.coupon);
        }

        @Override
        public void onCompleted()
        {
            // On success the field turns green and the code checked last becomes the model's
            // coupon.
            setCouponEditTextToGreen();
            if(mRideViewModel != null) {
                mRideViewModel.setCouponCode(mCouponCode);
            }
        }

        @Override
        public void onError(StrollError e)
        {
            // On failure the model's coupon is cleared, so no unchecked code stays in it.
            setCouponEditTextToRed();
            if(mRideViewModel != null) {
                mRideViewModel.setCouponCode(null);
            }
        }
    }

    private class EstimatedPriceSubscriber extends DefaultSubscriber<Cost>
    {
        @Override
        public void onCompleted() {
            super.onCompleted();

        }

        @Override
        public void onNext(Cost cost) {
            super.onNext(cost);
            // Stores the estimate and pushes the updated model to the view. The isSurge flag of
            // this cost is what submitClick() checks later.
            mRideViewModel.setPrice(cost);
            updateRideDetails(mRideViewModel);
        }

        @Override
        public void onError(StrollError e) {
            if(mView != null) {
                mView.onError(e);
            }
        }
    }

    private void pickUpNowSelected()
    {
        if(mView != null)
        {
            mView.pickUpNowSelected();
        }
    }

    private void pickUpLaterSelected(Date date)
    {
        if(mView != null)
        {
            mView.pickUpLaterSelected(date);
        }
    }

    private void displayDateTimePicker(Date date)
    {
        if(mView != null)
        {
            mView.displayDateTimePicker(date);
        }
    }

    private void openPaymentMethod()
    {
        if(mView != null)
        {
            mView.onOpenPaymentMethod();
        }
    }

    private void displayDialogCouponDiscount(String discount)
    {
        if(mView != null)
        {
            mView.displayDialogCouponDiscount(discount);
        }
    }

    private void setCouponEditTextToGreen()
    {
        if(mView != null)
        {
            mView.setCouponEditTextToGreen();
        }
    }

    private void setCouponEditTextToRed()
    {
        if(mView != null)
        {
            mView.setCouponEditTextToRed();
        }
    }

    private void updateRideDetails(RideViewModel rideViewModel)
    {
        if(mView != null)
        {
            mView.updateRideDetails(rideViewModel);
        }
    }

    private void rideCanceled()
    {
        if(mView != null)
        {
            mView.rideCanceled();
        }
    }

    private void createRide(RideViewModel rideViewModel)
    {
        if(mView != null)
        {
            mView.createRide(rideViewModel);
        }
    }

    private void displaySurgeDialog(Cost cost)
    {
        if(mView != null)
        {
            mView.displaySurgeDialog(cost);
        }
    }
}
