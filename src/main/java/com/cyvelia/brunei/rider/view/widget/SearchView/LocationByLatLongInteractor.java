/*
 * Does a reverse lookup: turns the stored LatLng into two decimal strings, asks the location
 * service for the place at that point, and converts the reply with the shared LocationByIdMapper.
 * setLatLng must be called before execute, because buildUseCaseObservable reads mLatLng directly.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

/**
 * Looks up the ride service's place at a point; the reply has the same shape as the lookup by id.
 */
public class LocationByLatLongInteractor extends RestUseCase {

    public static final String TAG = "LocationByLatLongInteractor";

    private LocationByIdMapper mLocationByIdMapper;
    private LatLng mLatLng;

    public LocationByLatLongInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                       RestClient restClient, LocationByIdMapper locationByIdMapper) {
        super(threadExecutor, postExecutionThread, restClient);
        mLocationByIdMapper = locationByIdMapper;
    }

    public void setLatLng(LatLng latLng) {
        this.mLatLng = latLng;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // String.valueOf writes each double in Java's default form, so 4.89 becomes "4.89" and
        // 0.0001 becomes "1.0E-4". A null mLatLng throws here, while the observable is being
        // built.
        return restClient.getLocationService().getLocationByLatLong(
                String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude))
                .map(mLocationByIdMapper.func1);
    }
}
