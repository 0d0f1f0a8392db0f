/*
 * Builds a request to the ride service's syncCurrentRide and passes the reply through RideMapper's
 * rideObjectFunc1; the executor and post-execution thread are handed to UseCase, and the client
 * and mapper are kept here.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RideMapper;

import javax.inject.Inject;

import rx.Observable;

/**
 * Asks the server for the current ride again and maps the reply into the ride.
 */
public class RideCurrentSyncInteractor extends UseCase {

    public static final String TAG = "RideCurrentSyncInteractor";

    private RestClient mRestClient;
    private RideMapper mRideMapper;

    @Inject
    public RideCurrentSyncInteractor(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     RestClient restClient,
                                     RideMapper rideMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mRideMapper = rideMapper;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each call to this method asks the service for a new request observable; nothing from an
        // earlier sync is reused.
        return mRestClient.getRideService()
                .syncCurrentRide()
                .map(mRideMapper.rideObjectFunc1);
    }
}
