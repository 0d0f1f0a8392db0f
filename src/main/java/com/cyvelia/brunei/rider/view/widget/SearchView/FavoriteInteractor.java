/*
 * A use case that sends the stored place id to the location service's favorite call, using the
 * executors passed to the RestUseCase base. setPlaceId must run before execute, because the
 * observable is built from the field.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import rx.Observable;

/**
 * Marks a searched place as a favorite of the rider.
 */
public class FavoriteInteractor extends RestUseCase {

    public static final String TAG = "FavoriteInteractor";

    private String mPlaceId;

    public FavoriteInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    public void setPlaceId(String placeId) {
        this.mPlaceId = placeId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The second argument is always an empty string; a null mPlaceId is passed on unchanged.
        return restClient.getLocationService().favorite(mPlaceId, "");
    }
}
