/*
 * Submits a rating for a ride to the ride service, with a star count and a comment. The three
 * setters should run before the use case is executed, because the values are read when the request
 * is built.
 */
package com.cyvelia.brunei.rider.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.domain.interactor.RestUseCase;
import com.cyvelia.brunei.core.rest.RestClient;

import javax.inject.Inject;

import rx.Observable;

public class RatingInteractor extends RestUseCase {

    public static final String TAG = "RatingInteractor";

    /**
     * Fields left unset keep Java's defaults: 0 for the id and the star count, and null for the
     * comment.
     */
    private long mRideId;
    private int mStartsNum;
    private String mComment;

    @Inject
    public RatingInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread, restClient);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return restClient.getRideService().submitRating(mRideId, mStartsNum, mComment);
    }

    public void setRideId(long id) {
        mRideId = id;
    }

    public void setStartsNum(int startsNum) {
        mStartsNum = startsNum;
    }

    public void setComment(String comment) {
        mComment = comment;
    }
}
