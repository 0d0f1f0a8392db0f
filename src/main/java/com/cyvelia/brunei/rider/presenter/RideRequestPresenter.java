/*
 * Coordinates the rider's ride flow on the home screen. It loads, creates, cancels, pays for and
 * rates rides through interactors, and keeps the tracked ride in the shared RideHandler. Most
 * results and bus events (status updates, cancellations, planned-ride starts) store or clear that
 * ride and then call openRiddingFragment, which picks the screen to show from the ride's status.
 * resume connects the socket and registers on the bus, and pause undoes both. destroy drops the
 * fragment view and unsubscribes every interactor.
 */
package com.cyvelia.brunei.rider.presenter;

import android.util.Log;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.event.FutureRideStartEvent;
import com.cyvelia.brunei.core.bus.event.InfoMessageEvent;
import com.cyvelia.brunei.core.bus.event.RideCanceledEvent;
import com.cyvelia.brunei.core.bus.event.RideStatusUpdated;
import com.cyvelia.brunei.core.domain.interactor.CancelRideInteractor;
import com.cyvelia.brunei.core.domain.interactor.GetCurrentRideInteractor;
import com.cyvelia.brunei.core.domain.model.Address;
import com.cyvelia.brunei.core.domain.model.InfoMessage;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.core.utils.Logger;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.bus.event.DriverPositionUpdated;
import com.cyvelia.brunei.rider.bus.event.RequestChangeCardOrPayByCash;
import com.cyvelia.brunei.rider.domain.Handler.RideHandler;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;
import com.cyvelia.brunei.rider.domain.interactor.CreateRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.PayRideInteractor;
import com.cyvelia.brunei.rider.domain.interactor.RatingInteractor;
import com.cyvelia.brunei.rider.socket.SocketServiceManager;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.HomeViewInterface;
import com.cyvelia.brunei.rider.view.viewInterface.RideRequestProcessInterface;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class RideRequestPresenter implements Presenter {

    private SocketServiceManager mSocketServiceManager;

    private RideHandler mRideHandler;

    private CancelRideInteractor mCancelRideInteractor;
    private PayRideInteractor mPayRideInteractor;
    private GetCurrentRideInteractor mGetCurrentRideInteractor;
    private CreateRideInteractor mCreateRideInteractor;

    private RatingInteractor mRatingInteractor;

    private ApplicationBus mApplicationBus;

    private RideRequestProcessInterface mView;
    private HomeViewInterface mActivityView;
    /**
     * Form data of the ride being created; it is replaced by createRideClick and read by
     * openRiddingFragment as the pickup location of a waiting ride.
     */
    private RideViewModel mRideViewModel;

    private SharedPreference mSharedPreference;

    /**
     * Note from the last create request; it is cleared when routing reaches the default status
     * case.
     */
    private String mNoteToDriver;

    public static final String TAG = "RideRequestPresenter";

    @Inject
    public RideRequestPresenter(final ApplicationBus applicationBus, SocketServiceManager socketServiceManager, CancelRideInteractor cancelRideInteractor,
                                RatingInteractor ratingInteractor, final CreateRideInteractor createRideInteractor,
                                final GetCurrentRideInteractor getCurrentRideInteractor, PayRideInteractor payRideInteractor,
                                final RideHandler rideHandler, SharedPreference sharedPreference, RideViewModel rideViewModel) {
        mApplicationBus = applicationBus;

        mSocketServiceManager = socketServiceManager;

        mCancelRideInteractor = cancelRideInteractor;
        mGetCurrentRideInteractor = getCurrentRideInteractor;
        mCreateRideInteractor = createRideInteractor;
        mRatingInteractor = ratingInteractor;
        mPayRideInteractor = payRideInteractor;

        mRideHandler = rideHandler;

        mSharedPreference = sharedPreference;

        mRideViewModel = rideViewModel;
    }

    @Override
    public void resume() {
        connectToSocket();
        // Registration limits the @Subscribe methods below to receiving bus events between resume
        // and pause.
        mApplicationBus.register(this);
    }

    @Override
    public void pause() {

        disconnectFromSocket();
        mApplicationBus.unregister(this);
    }

    @Override
    public void destroy() {
        // Only the fragment view is cleared; mActivityView stays set after destroy.
        mView = null;

        mCancelRideInteractor.unsubscribe();
        mGetCurrentRideInteractor.unsubscribe();
        mCreateRideInteractor.unsubscribe();
        mPayRideInteractor.unsubscribe();
        mRatingInteractor.unsubscribe();
    }

    @Subscribe
    public void onReceiveRideRequestUpdateEvent(RideStatusUpdated rideRequestUpdateEvent) {
        receivedUpdatedRide(rideRequestUpdateEvent.getRide());
    }

    @Subscribe
    public void onReceiveDriverPositionUpdateEvent(DriverPositionUpdated driverPositionUpdateEvent) {
        receiveUpdateDriverPosition(driverPositionUpdateEvent.getAddress());
    }

    @Subscribe
    public void onReceiveRideCanceledEventEvent(RideCanceledEvent rideCanceledEvent) {
        receiveCanceledEvent(rideCanceledEvent.getReason());
    }

    @Subscribe
    public void onReceiveInfoMessageEvent(InfoMessageEvent infoMessageEvent) {
        receiveInfoMessageEvent(infoMessageEvent.getInfoMessage());
    }

    @Subscribe
    public void onFutureRideStartEvent(FutureRideStartEvent futureRideStartEvent) {
        // A planned ride that starts shows its message, then reloads the current ride, and
        // RideCurrentSubscriber re-routes from that result.
        receiveInfoMessageEvent(futureRideStartEvent.infoMessage);
        getCurrentRide();
    }

    @Subscribe
    public void onRequestChangeCardOrPayByCashEvent(RequestChangeCardOrPayByCash requestChangeCardOrPayByCash){
        receiveRequestChangeCardOrPayByCash();
    }

    public void initialize() {
        getCurrentRide();
    }

    public void setView(RideRequestProcessInterface view) {
        mView = view;
    }

    public void setActivity(HomeViewInterface activity) {
        mActivityView = activity;
    }

    public void getCurrentRide() {
        // The loading indicator is shown only while the ride fragment is displayed;
        // RideCurrentSubscriber hides it on both completion and error.
        if (mActivityView != null && mActivityView.isDisplayRideFragment())
            mActivityView.displayLoading();

        mGetCurrentRideInteractor.execute(new RideCurrentSubscriber());
    }

    /**
     * Cancel requesting a ride
     */
    public void cancelRide(String reason) {
        // When isRiding is false no cancel request is sent and nothing is shown.
        if (mRideHandler.isRiding()){
            mCancelRideInteractor.setReason(reason);
            mCancelRideInteractor.execute(new CancelRideSubscriber());
        }
    }

    public void payRideByCardClick(){
        // mActivityView is used without a null check, so both payment clicks require an attached
        // activity.
        mActivityView.onDisplayDialogLoading(R.string.all_payment);
        mPayRideInteractor.setIsCard(true);
        mPayRideInteractor.execute(new PaymentByCardSubscriber());
    }

    public void payRideByCashClick(){
        mActivityView.onDisplayDialogLoading(R.string.all_payment);
        mPayRideInteractor.setIsCard(false);
        mPayRideInteractor.execute(new PaymentByCashSubscriber());
    }

    public String getNoteToDriver() {
        return this.mNoteToDriver;
    }

    //region Socket
    public void connectToSocket() {
        Logger.d(TAG, "Connect to socket");
        User user = mSharedPreference.readUser();
        // Without a stored user the socket service is neither given a user nor started;
        // disconnectFromSocket applies the same check before stopping it.
        if (user == null) {
            Logger.d(TAG, "Driver is not found, abort.");
            return;
        }

        mSocketServiceManager.setUser(user);

        mSocketServiceManager.startSocketService();
    }

    public void disconnectFromSocket() {
        Logger.d(TAG, "Disconnect from socket");
        User user = mSharedPreference.readUser();
        if (user == null) {
            Logger.d(TAG, "Driver is not found, abort.");
            return;
        }
        mSocketServiceManager.setUser(user);
        mSocketServiceManager.stopSocketService();
    }
    //endregion

    //region rating action
    public void finishClick(int stars, String comment) {
        if (mView != null)
            mView.displayProgress();

        // Rates the ride currently held by the handler, so a ride must be set when this is called.
        mRatingInteractor.setRideId(mRideHandler.getRide().id);
        mRatingInteractor.setStartsNum(stars);
        mRatingInteractor.setComment(comment);
        mRatingInteractor.execute((new RatingSubscriber()));
    }
    //endregion

    //createRide
    public void createRideClick(RideViewModel rideViewModel) {
        this.mRideViewModel = rideViewModel;
        User user = mSharedPreference.readUser();
        if (user != null){
            // A card payment from a user flagged as rejected (set by
            // PaymentByCardSubscriber.onError) is not sent, and the payment chooser dialog opens
            // instead. With no stored user nothing happens at all.
            if (rideViewModel.getPaymentMethod().equals("credit") && user.isPaymentRejected)
                receiveRequestChangeCardOrPayByCash();
            else {
                mNoteToDriver = rideViewModel.getNote();
                mCreateRideInteractor.setRideViewModel(rideViewModel);
                mCreateRideInteractor.execute(new CreateRideSubscriber());
                if (mView != null)
                    mView.displayProgress();
            }
        }
    }

    public void openRiddingFragment(){
        // Routes by status: "completed" opens rating, "waiting_for_driver" opens searching with
        // the pickup from mRideViewModel, "upcoming" returns to the create form, and any other
        // status opens the ride screen after clearing the note. With no ride, the create form
        // opens unless it is already displayed.
        if (mRideHandler.getRide() != null) {
            switch (mRideHandler.getRide().status) {
                case "completed":
                    if (mActivityView != null) {
                        mActivityView.onHideWaitingForConfirmationDialog();
                        mActivityView.onOpenRatingActivity(mRideHandler.getRide());
                    }
                    break;
                case "waiting_for_driver":
                    if (mActivityView != null) {
                        Ride ride = mRideHandler.getRide();
                        ride.pickUpLocation = mRideViewModel.getLocation();
                        mActivityView.onOpenSearchingActivity(ride);
                    }
                    break;
                case "upcoming":
                    if (mActivityView != null) {
                        // An upcoming ride with no planned time is passed to the form; a planned
                        // one opens an empty form plus the planned-ride dialog.
                        if (mRideHandler.getRide().plannedAt == null)
                            mActivityView.openCreateRideFragment(mRideHandler.getRide());
                        else {
                            mActivityView.openCreateRideFragment(null);
                            mActivityView.displayFutureRideHasBeenPlannedDialog(mRideHandler.getRide());
                        }
                    }
                    break;
                default:
                    mNoteToDriver = null;
                    if (mActivityView != null)
                        mActivityView.onOpenRideActivity(mRideHandler.getRide());
                    break;
            }
        }else{
            if (mActivityView != null && !mActivityView.isCreateRideFragmentDisplay())
                mActivityView.openCreateRideFragment(null);
        }
    }

    public void rideCreationCanceled(){
        mRideHandler.setRide(null);
        if (mActivityView != null){
            mActivityView.openNewCreateRideFragment();
        }
    }

    public void onDriverReceivedCash(Ride ride){
        mRideHandler.setRide(ride);
        openRiddingFragment();
    }

    public void waitingForConfirmationFromDriver(){
        if (mActivityView != null){
            mActivityView.onDisplayWaitingForConfirmationDialog();
        }
    }

    //region update ride
    private void receivedUpdatedRide(Ride ride) {
        // The ride is stored before routing, so both openRiddingFragment and the fragment callback
        // see the new status.
        mRideHandler.setRide(ride);
        openRiddingFragment();

        if (mView != null)
            mView.onRideUpdated(mRideHandler.getRide());
    }

    private void receiveUpdateDriverPosition(Address address) {
        if (mView != null)
            mView.onDriverPositionUpdate(address, mRideHandler.getRide());
    }

    private void receiveCanceledEvent(String reason) {
        // Example: a ride in "waiting_for_driver" cancelled by the other side becomes "upcoming"
        // and, with no planned time, is passed back to the create form.
        Ride ride = mRideHandler.getRide();
        // Cancelling by the other side puts the ride back to "upcoming", so the router reopens the
        // create form. With no current ride, the router opens the create form directly.
        if (ride != null) {
            ride.status = "upcoming";
            mRideHandler.setRide(ride);
        }
        openRiddingFragment();
        if (mActivityView != null)
            mActivityView.onRideCanceled(reason);

    }

    private void receiveInfoMessageEvent(InfoMessage infoMessage) {
        if (mActivityView != null)
            mActivityView.onDisplayInfoDialog(infoMessage);
    }

    private void receiveRequestChangeCardOrPayByCash(){
        if (mActivityView != null)
            mActivityView.displayPaymentChooserTypeDialog();
    }
    //endregion

    //region SUBSCRIBERS
    class RatingSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // After a rating the socket leaves the ride and the handler is cleared, so the routing
            // below opens the create form.
            mSocketServiceManager.leaveRide();
            mRideHandler.setRide(null);
            if (mView != null)
                mView.hideProgress();
            openRiddingFragment();
        }

        @Override
        public void onNext(Object object) {
            super.onNext(object);
        }

        @Override
        public void onError(StrollError strollError) {
            if (mView != null)
                mView.hideProgress();

            if (mActivityView != null) {
                mActivityView.onError(strollError);
            }
        }
    }

    class PaymentByCashSubscriber extends DefaultSubscriber<Object>{
        @Override
        public void onNext(Object object) {
            // A cash payment only hides the loading state on success; it neither changes the ride
            // nor routes.
            super.onNext(object);
            if (mActivityView != null)
                mActivityView.onHidePaymentLoading();
        }

        @Override
        public void onError(StrollError strollError){
            // On failure the error is shown and the payment chooser reopens so another method can
            // be picked.
            if (mActivityView != null){
                mActivityView.onHidePaymentLoading();
                mActivityView.onError(strollError);
            }

            if (mActivityView != null)
                mActivityView.displayPaymentChooserTypeDialog();
        }
    }

    class PaymentByCardSubscriber extends DefaultSubscriber<Object>{
        @Override
        public void onNext(Object object) {
            super.onNext(object);
            if (mActivityView != null) {
                // Setting "completed" makes the routing below open the rating screen; without an
                // activity view the status stays as it was. The handler must hold a ride here.
                mRideHandler.getRide().status = "completed";
                mActivityView.onHidePaymentLoading();
            }
            openRiddingFragment();
        }

        @Override
        public void onError(StrollError strollError){
            // A failed card payment flags the stored user as payment rejected, so later
            // createRideClick calls with "credit" show the chooser instead. A stored user must
            // exist here.
            User user = mSharedPreference.readUser();
            user.setPaymentRejected(true);
            mSharedPreference.writeUser(user);
            Log.e(TAG, "" + user.isPaymentRejected);
            if (mActivityView != null){
                mActivityView.onHidePaymentLoading();
                mActivityView.onError(strollError);
            }

            if (mActivityView != null)
                mActivityView.displayPaymentChooserTypeDialog();
        }
    }

    class CreateRideSubscriber extends DefaultSubscriber<Ride> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Ride ride) {
            super.onNext(ride);

            // The new ride is stored in the handler and passed to the socket service before
            // routing, and the form data is destroyed afterwards.
            mRideHandler.setRide(ride);

            mSocketServiceManager.setRide(ride);

            if (mView != null)
                mView.hideProgress();

            openRiddingFragment();
            if (mRideViewModel != null)
                mRideViewModel.destroy();
        }

        @Override
        public void onError(StrollError error) {
            if (mView != null)
                mView.hideProgress();
            // Only a 422 response whose error text is "Parameter Not Completed" is shown as an
            // incorrect planned date; other 422s, other statuses and errors without a response go
            // to the generic error display.
            if ((error.getRetrofitError() != null && error.getRetrofitError().getResponse() != null) &&
                    error.getRetrofitError().getResponse().getStatus() == 422){
                if ((error.getError().error).equalsIgnoreCase("Parameter Not Completed")){
                    if (mActivityView != null)
                        mActivityView.displayFutureRideSelectedDateIncorrect();
                }else{
                    if (mActivityView != null)
                        mActivityView.onError(error);
                }
            }else{
                if (mActivityView != null)
                    mActivityView.onError(error);
            }
        }
    }

    /**
     * onNext only stores the ride; routing waits until onCompleted so it sees that stored ride,
     * and it happens only while the ride fragment is displayed.
     */
    class RideCurrentSubscriber extends DefaultSubscriber<Ride> {

        @Override
        public void onCompleted() {
            super.onCompleted();

            if (mActivityView != null) {
                mActivityView.hideLoading();
                mActivityView.onUpdateNavigationDrawerFragment(mRideHandler.getRide());
                if (mActivityView.isDisplayRideFragment())
                    openRiddingFragment();
            }
        }

        @Override
        public void onNext(Ride ride) {
            super.onNext(ride);

            mRideHandler.setRide(ride);
            mSocketServiceManager.setRide(ride);
        }

        @Override
        public void onError(StrollError error) {
            // Any failure to load is treated as having no current ride: the handler is cleared and
            // the socket leaves the ride.
            mRideHandler.setRide(null);
            mSocketServiceManager.leaveRide();

            if (mActivityView != null) {
                mActivityView.hideLoading();
                if (mActivityView.isDisplayRideFragment())
                    openRiddingFragment();
            }
        }
    }

    class CancelRideSubscriber extends DefaultSubscriber<Ride> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            // The ride is cleared before routing, so the create form opens after a cancel.
            mRideHandler.setRide(null);
            mSocketServiceManager.leaveRide();
            openRiddingFragment();
            if (mRideViewModel != null)
                mRideViewModel.destroy();
        }

        @Override
        public void onNext(Ride ride) {
            super.onNext(ride);
        }

        @Override
        public void onError(StrollError error) {
            // A 404 on cancel clears the local ride without showing an error, while other failures
            // keep the ride and show the error. In both cases the screen is re-routed.
            if ((error.getRetrofitError() != null && error.getRetrofitError().getResponse() != null) &&
                    error.getRetrofitError().getResponse().getStatus() == 404){
                mRideHandler.setRide(null);
            }else if (mActivityView != null){
                mActivityView.onError(error);
            }
            openRiddingFragment();
        }
    }

}
