/*
 * Drives the reset-password screen. Validator checks the email as the user types and again on
 * submit, and only a valid address reaches ResetPasswordInteractor. Every view call is guarded
 * against null, so results that arrive after destroy() are dropped. The subscriber shows the
 * thank-you screen on completion and reports an HTTP 422 response as an email error, separate from
 * other failures.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.ResetPasswordInteractor;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.viewInterface.ResetPasswordViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

/**
 * Reset Password's Presenter
 * Handle the possible events in the MVP.
 */
public class ResetPasswordPresenter implements Presenter
{
    public static final String TAG = "ResetPasswordPresenter";

    protected ResetPasswordInteractor mResetPasswordInteractor;
    protected ResetPasswordViewInterface mView;

    @Inject
    public ResetPasswordPresenter(ResetPasswordInteractor resetPasswordInteractor) {
        this.mResetPasswordInteractor = resetPasswordInteractor;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // Only the view reference is cleared. A request that has already started still finishes,
        // and its subscriber then finds mView null and skips all UI updates.
        if(mView != null) {
            mView = null;
        }
    }

    /**
     * Method called when we initialize the View
     */
    public void initialize() {
        if (mView != null) mView.displayResetPassword();
    }

    public void setView(ResetPasswordViewInterface view) {
        this.mView = view;
    }

    /**
     * Method controlling if the email is validated or not
     * @param email : email
     */
    public void emailEditTextHasChange(String email) {
        // This runs on each edit, so the view is told true or false every time and can update the
        // field's state straight away.
        if (Validator.isValidEmail(email)) {
            if (mView != null) mView.emailValid(true);
        } else{
            if (mView != null) mView.emailValid(false);
        }
    }

    /**
     * Method checking if the email is valid before sending the requesting to the server
     * @param email : email set by the User
     */
    public void resetClick(String email) {
        // An invalid email only marks the field. No loading state is shown and no request is sent.
        if (!Validator.isValidEmail(email)) {
            if(mView != null) {
                mView.emailValid(false);
            }
        }else {
            if(mView != null) mView.displayLoading();

            // The email is stored on the interactor before execute() so that this request carries
            // the address just validated.
            mResetPasswordInteractor.setEmail(email);
            mResetPasswordInteractor.execute(new ResetPasswordSubscriber());
        }
    }

    /**
     * Subscriber handling the Reset Password's response
     */
    private final class ResetPasswordSubscriber extends DefaultSubscriber {
        @Override
        public void onCompleted() {
            super.onCompleted();

            if (mView != null){
                mView.hideLoading();
                mView.displayThankyou();
            }
        }

        @Override
        public void onError(StrollError error) {
            if(mView != null)
            {
                // Hiding the loading indicator first clears it on both error branches.
                mView.hideLoading();
                // Every link in the chain is checked for null because a failure with no HTTP
                // response, such as a network error, has no status. Status 422 leads to the
                // email-specific message, and anything else, including a null error, goes to the
                // generic onError.
                if (error != null && error.getRetrofitError() != null && error.getRetrofitError().getResponse() != null
                        && error.getRetrofitError().getResponse().getStatus() == 422) {
                    mView.errorEmailNotValid();
                } else {
                    mView.onError(error);
                }
            }
        }
    }
}
