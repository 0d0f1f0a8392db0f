/*
 * Builds a call to the location service's unfavorite for the place id last given to setPlaceId;
 * the executors and RestClient are passed to RestUseCase.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import rx.Observable;

/**
 * Removes a searched place from the rider's favorites.
 */
public class UnFavoriteInteractor extends RestUseCase {

    public static final String TAG = "UnFavoriteInteractor";

    private String mPlaceId;

    public UnFavoriteInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    /**
     * Must be called before the observable is built, because the id is read only then; until it is
     * set, the id is null.
     */
    public void setPlaceId(String placeId) {
        this.mPlaceId = placeId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getLocationService().unfavorite(mPlaceId, "");
    }
}
