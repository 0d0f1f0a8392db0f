/*
 * Drives a screen for reporting a problem on a ride. initialize stores the ride and fetches the
 * list of reasons in the background, and the reasons subscriber fills the view and, if the ride
 * already has a problem, preselects its details and reason. selectOption only records a list
 * index. sendProblem checks that index and the text, then posts the ride id, text and the selected
 * reason's id. On success the view is closed with the built Problem, and destroy unsubscribes both
 * interactors and drops the view.
 */
package com.cyvelia.brunei.rider.presenter;

import android.text.TextUtils;

import com.cyvelia.brunei.core.domain.interactor.GetReasonsProblemInteractor;
import com.cyvelia.brunei.core.domain.interactor.PostReportProblemInteractor;
import com.cyvelia.brunei.core.domain.model.Problem;
import com.cyvelia.brunei.core.domain.model.Reason;
import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.viewInterface.RideReportViewInterface;

import java.util.List;

import javax.inject.Inject;

public class RideReportPbPresenter implements Presenter {

    public static final String TAG = "RideReportPbPresenter";

    protected Ride mRide;
    protected Problem mProblem;

    private List<Reason> mReasons;
    /**
     * Index into mReasons set by selectOption; -1 means no reason has been chosen, which
     * sendProblem rejects before anything is posted.
     */
    private int issuesIndex = -1;

    private RideReportViewInterface mView;

    private PostReportProblemInteractor mPostReportProblemInteractor;
    private GetReasonsProblemInteractor mGetReasonsProblemInteractor;

    @Inject
    public RideReportPbPresenter(PostReportProblemInteractor postReportProblemInteractor, GetReasonsProblemInteractor getReasonsProblemInteractor) {
        this.mPostReportProblemInteractor = postReportProblemInteractor;
        this.mGetReasonsProblemInteractor = getReasonsProblemInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mGetReasonsProblemInteractor.unsubscribe();
        mPostReportProblemInteractor.unsubscribe();
        mView = null;
    }

    public void setView(RideReportViewInterface view) {
        mView = view;
    }

    public void initialize(final Ride ride) {
        mRide = ride;
        // The fetch starts before the view shows its loading state; GetReasonsProblemSubscriber
        // hides that state on both success and error.
        mGetReasonsProblemInteractor.execute(new GetReasonsProblemSubscriber());
        if (mView != null){
            mView.updateRides(mRide);
            mView.displayLoadingProblem();
        }
    }

    public void selectOption(int index) {
        this.issuesIndex = index;
    }

    public void sendProblem(String text) {
        // Checks run in order, so with index -1 and empty text only the missing-reason error is
        // shown.
        if (issuesIndex < 0){
            if (mView != null)
                mView.showErrorNotSelectReason();
        }else if (TextUtils.isEmpty(text)) {
            if (mView != null)
                mView.emptyReport();
        }else{
            // The reason id is narrowed to int for the Problem handed to the view on success,
            // while the interactor receives the same id as a string.
            mProblem = new Problem(text, (new Long(mReasons.get(issuesIndex).id).intValue()));
            if (issuesIndex >= 0){
                mPostReportProblemInteractor.setRideId(String.valueOf(mRide.id));
                mPostReportProblemInteractor.setProblemText(TextUtils.isEmpty(text) ? null : text);
                mPostReportProblemInteractor.setProblemType(String.valueOf(mReasons.get(issuesIndex).id));
                mPostReportProblemInteractor.execute(new PostReportProblemSubscriber());

                if (mView != null)
                    mView.displayLoadingButton();
            }
        }
    }

    /**
     * Restores an existing report by showing its details, then walking the reasons. Each
     * non-matching reason before the match sets the last index, and the match overrides it and
     * stops the loop. With no match, the last reason stays selected. Example: ids 3, 5, 9 with
     * problem reason 5 give calls for index 2, then 1.
     */
    private void setProblemReasonType(){
        if (this.mRide.problem != null) {
            mView.setProblemDetails(mRide.problem.details);
            for (int i = 0; i < mReasons.size(); i++) {
                if (this.mRide.problem.getReasonId() == new Long(this.mReasons.get(i).id).intValue()) {
                    mView.setProblemReasonType(i);
                    break;
                } else {
                    mView.setProblemReasonType(this.mReasons.size() - 1);
                }
            }
        }
    }

    class PostReportProblemSubscriber extends DefaultSubscriber<Object> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            if (mView != null) {
                mView.hideLoadingButton();
                mView.onCloseActivity(mProblem);
            }
        }

        @Override
        public void onError(StrollError strollError) {
            if (mView != null) {
                mView.onError(strollError);
                mView.hideLoadingButton();
            }
        }
    }

    class GetReasonsProblemSubscriber extends DefaultSubscriber<List<Reason>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(List<Reason> reasons) {
            if (mView != null) {
                // The reasons list is stored only while a view is attached.
                mReasons = reasons;
                mView.updateReasonsProblem(reasons);
                mView.hideLoadingProblem();
            }
            // Runs after the list reaches the view, so the preselected index refers to the items
            // shown.
            setProblemReasonType();
        }

        @Override
        public void onError(StrollError strollError) {
            if (mView != null) {
                mView.onError(strollError);
                mView.hideLoadingProblem();
            }
        }
    }
}
