/*
 * Asks the location service for an estimated fare between a pickup point and a drop-off point.
 * Both setters must be called before the use case is executed, because buildUseCaseObservable
 * reads both fields at that moment.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.model.PickupDropoffBody;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import rx.Observable;

public class GetEstimatePriceInteractor extends RestUseCase {

    public static final String TAG = "GetEstimatePriceInteractor";

    private LatLng dropOffLocation;
    private LatLng pickupLocation;

    @Inject
    public GetEstimatePriceInteractor(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Wraps the two points in a PickupDropoffBody and then reads the coordinates back out of it in
     * this order: pickup latitude, pickup longitude, drop-off latitude, drop-off longitude. An
     * unset point is null and throws a NullPointerException here. The service observable is
     * returned without any mapping.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        PickupDropoffBody pickupDropoffBody = new PickupDropoffBody(pickupLocation,
                dropOffLocation);
        return restClient.getLocationService().getEstimatedPrice(
                pickupDropoffBody.pickupLocation.latitude,
                pickupDropoffBody.pickupLocation.longitude,
                pickupDropoffBody.dropoffLocation.latitude,
                pickupDropoffBody.dropoffLocation.longitude
        );
    }

    /**
     * Only stores the point; its value is read when the observable is built.
     */
    public void setPickupLocation(LatLng pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setDropOffLocation(LatLng dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }
}
