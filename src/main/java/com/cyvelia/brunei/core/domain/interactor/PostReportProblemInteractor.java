/*
 * Posts a problem report for one ride. The ride id is passed to postProblem as its own argument,
 * while the problem text and type are wrapped together in a ProblemBody.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.body.ProblemBody;

import javax.inject.Inject;

import rx.Observable;

public class PostReportProblemInteractor extends UseCase {

    public static final String TAG = PostReportProblemInteractor.class.getSimpleName();
    private RestClient mRestClient;
    /**
     * The three setters fill these fields, and buildUseCaseObservable reads all three only when it
     * runs, so each should be set first.
     */
    private String rideId;
    private String problemText;
    private String problemType;

    @Inject
    public PostReportProblemInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, RestClient restClient) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new ProblemBody is created on each build, so later setter calls never change a body
        // that was already sent.
        return mRestClient.getRideService().postProblem(rideId, new ProblemBody(problemText, problemType));
    }

    public void setProblemText(String problemText) {
        this.problemText = problemText;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }
}
