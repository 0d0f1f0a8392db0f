/*
 * Requests one page of past rides through the ride service's rideHistory call and converts the
 * reply with the rides mapper. The page number is mutable state kept on the instance.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import rx.Observable;

public class GetRidesHistoryInteractor extends UseCase {

    protected RestClient mRestClient;
    protected RidesMapper mRidesMapper;
    public String page;

    public GetRidesHistoryInteractor(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     RestClient restClient,
                                     RidesMapper ridesMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mRidesMapper = ridesMapper;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // The page is read at build time. Changing it with setPage affects only observables built
        // afterwards, not ones already returned.
        return mRestClient.getRideService()
                .rideHistory(page)
                .map(mRidesMapper.func1);
    }

    public void setPage(String page) {
        this.page = page;
    }
}
