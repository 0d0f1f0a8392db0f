/*
 * Loads one page of the user's favorite rides from the ride service and converts the response with
 * the rides mapper. Set the page, either through setPage or through the public field, before the
 * use case is executed.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.UseCase;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.RidesMapper;

import javax.inject.Inject;

import rx.Observable;

public class GetFavoritesInteractor extends UseCase {

    public static final String TAG = "GetFavoritesInteractor";

    /**
     * Sent unchanged to rideFavorite. It stays null until it is assigned.
     */
    public String page;
    /**
     * These fields are protected, so subclasses can reuse the client and the mapper.
     */
    protected RestClient mRestClient;
    protected RidesMapper mRidesMapper;


    @Inject
    public GetFavoritesInteractor(ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  RestClient restClient, RidesMapper ridesMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mRidesMapper = ridesMapper;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRestClient.getRideService().rideFavorite(page).map(mRidesMapper.func1);
    }

    public void setPage(String page) {
        this.page = page;
    }
}
