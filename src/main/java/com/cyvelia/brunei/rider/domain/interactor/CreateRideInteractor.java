/*
 * Use case that posts a new ride request and maps the server's answer. setRideViewModel must be
 * called first. buildUseCaseObservable copies location, destination, date, offer id, coupon code,
 * note, payment method and type from that view model into a Ride, and adds the driver id only when
 * it passes validation. It then wraps the ride in a RideObjectRestModel, posts it through the ride
 * service and converts the response with the mapper's rideObjectFunc1.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;
import com.cyvelia.brunei.core.rest.model.RideObjectRestModel;
import com.cyvelia.brunei.rider.view.model.RideViewModel;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

import rx.Observable;

public class CreateRideInteractor extends UseCase {

    public static final String TAG = "CreateRideInteractor";

    private RestClient mRestClient;
    /**
     * Null until setRideViewModel runs; building the observable before that throws a
     * NullPointerException at the first getter call.
     */
    private RideViewModel mRideViewModel;
    private RideMapper mRideMapper;

    @Inject
    public CreateRideInteractor(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                RestClient restClient,
                                RideMapper rideMapper){
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mRideMapper = rideMapper;
    }


    @Override
    protected Observable buildUseCaseObservable() {

        Ride ride = new Ride(mRideViewModel.getLocation(),
                mRideViewModel.getDestination(),
                mRideViewModel.getDate(),
                mRideViewModel.getRideOfferId(),
                mRideViewModel.getCouponCode(),
                mRideViewModel.getNote(),
                mRideViewModel.getPaymentMethod(),
                mRideViewModel.getType());

        // When Validator rejects the driver id, ride.driverId keeps whatever value the Ride
        // constructor gave it, and the request goes out without a chosen driver.
        if(Validator.isValid(mRideViewModel.getDriverId())){
            ride.driverId = mRideViewModel.getDriverId();
        }

       return mRestClient.getRideService()
               .postRide(new RideObjectRestModel(ride))
               .map(mRideMapper.rideObjectFunc1);
    }

    public void setRideViewModel(RideViewModel rideViewModel) {
        this.mRideViewModel = rideViewModel;
    }
}
