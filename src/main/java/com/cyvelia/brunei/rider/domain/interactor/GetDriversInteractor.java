/*
 * Fetches the drivers nearest a set location from the ride service and turns the response into a
 * list of Driver objects. Call setLatLng before the use case is executed, because
 * buildUseCaseObservable reads mLatLng when it builds the request.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.domain.model.Driver;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.rider.domain.cache.DriversCache;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetDriversInteractor extends UseCase {

    public static final String TAG = "GetDriversInteractor";

    private boolean isCacheValid;

    private RestClient mRestClient;
    private DriversCache mDriversCache;
    /**
     * Position sent as the search point. It is null until setLatLng is called, and a null value
     * makes getRestData throw a NullPointerException.
     */
    private LatLng mLatLng;

    @Inject
    public GetDriversInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                RestClient restClient, DriversCache driversCache) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mDriversCache = driversCache;
    }

    /**
     * Only stores the value, so it must run before the base class builds the observable; a later
     * call has no effect on a request already built.
     */
    public void setLatLng(LatLng latLng) {
        this.mLatLng = latLng;
    }

    /**
     * Delegates to getRestData, so the executed use case and a direct call to getRestData build
     * the same request.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return getRestData();
    }

    /**
     * Converts each coordinate with String.valueOf, so a latitude of 4.9031 is sent as "4.9031".
     * The raw API result is then mapped through Driver.mapDriversApiResultToDriverList into a
     * List<Driver>.
     */
    public Observable<List<Driver>> getRestData() {
        return mRestClient.getRideService().getMostCloseDrivers(
                String.valueOf(mLatLng.latitude),
                String.valueOf(mLatLng.longitude)
        ).map(Driver.mapDriversApiResultToDriverList);
    }
}
