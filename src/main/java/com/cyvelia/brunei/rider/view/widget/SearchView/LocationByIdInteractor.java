/*
 * Fetches one location from the location service by place id and display address, then converts
 * the reply to a LocationById with the injected mapper's func1. setPlace stores both values and
 * buildUseCaseObservable reads them, so setPlace must be called before each execute. Either value
 * may be null and is sent as it is.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import rx.Observable;

/**
 * Looks up one place of the ride service by its place id and shown address.
 */
public class LocationByIdInteractor extends RestUseCase {

    public static final String TAG = "LocationByIdInteractor";

    private LocationByIdMapper mLocationByIdMapper;
    private String mPlaceId;
    private String mDisplayAddress;

    public LocationByIdInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  RestClient restClient, LocationByIdMapper locationByIdMapper) {
        super(threadExecutor, postExecutionThread, restClient);
        mLocationByIdMapper = locationByIdMapper;
    }

    public void setPlace(String placeId, String displayAddress) {
        this.mPlaceId = placeId;
        this.mDisplayAddress = displayAddress;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // map applies the mapper to each reply, so a reply without data reaches subscribers as a
        // null LocationById.
        return restClient.getLocationService().getLocationById(mPlaceId, mDisplayAddress)
                .map(mLocationByIdMapper.func1);
    }
}
