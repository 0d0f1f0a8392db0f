/*
 * Loads one page of upcoming rides from the ride service and converts the response with the rides
 * mapper. The page is kept as state on the instance and must be set before the observable is
 * built.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import rx.Observable;

public class GetRideUpcomingInteractor extends UseCase {

    public static final String TAG = "GetFavoritesInteractor";
    protected RidesMapper mRidesMapper;
    /**
     * Read only when buildUseCaseObservable runs. Until setPage is called it stays null, and that
     * null is what getRidesUpcoming receives.
     */
    public String page;
    private RestClient mRestClient;


    public GetRideUpcomingInteractor(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            RestClient restClient,
                            RidesMapper ridesMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mRidesMapper = ridesMapper;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRestClient.getRideService()
                .getRidesUpcoming(page)
            .map(mRidesMapper.func1);
    }

    public void setPage(String page) {
        this.page = page;
    }
}
