/*
 * Builds the request for a place search by text. Each time buildUseCaseObservable runs, it reads
 * the query last given to setQuery and the latitude and longitude strings of LastLocation. It
 * calls getLocationsList on the location service and maps the reply to a list of LocationSearch
 * with LocationSearchMapper.func1. The executors and RestClient are passed to RestUseCase.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.rest.RestClient;

import rx.Observable;

/**
 * Searches the ride service's places by text, near the last known location (or the default point
 * when there is none).
 */
public class LocationSearchInteractor extends RestUseCase {

    public static final String TAG = "LocationSearchInteractor";

    private LocationSearchMapper mLocationSearchMapper;
    private LastLocation mLastLocation;
    private String mQuery;

    public LocationSearchInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    RestClient restClient, LocationSearchMapper locationSearchMapper,
                                    LastLocation lastLocation) {
        super(threadExecutor, postExecutionThread, restClient);
        mLocationSearchMapper = locationSearchMapper;
        mLastLocation = lastLocation;
    }

    /**
     * Must be called before the observable is built, because the query is read only then; until it
     * is set, null is sent to getLocationsList.
     */
    public void setQuery(String query) {
        this.mQuery = query;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getLocationService().getLocationsList(mQuery,
                mLastLocation.getStringLatitude(), mLastLocation.getStringLongitude())
                .map(mLocationSearchMapper.func1);
    }
}
