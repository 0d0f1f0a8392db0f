/*
 * Drives the login screen for email/password, Facebook and Google sign-in. Input is validated
 * before any request, and each login shows loading and runs its interactor with a subscriber. The
 * subscriber stores the returned user in mUser and routes by the user's state to phone
 * verification, registration or home. Plain login routes in onCompleted after onNext has stored
 * the user, while social login routes directly in onNext. destroy clears the view and unsubscribes
 * all three interactors, and every view call goes through a wrapper that skips a null view.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.viewInterface.LoginViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

public class LoginPresenter implements Presenter {

    public static final String TAG = LoginPresenter.class.getSimpleName();

    private UserLoginInteractor mUserLoginInteractor;
    private UserFacebookLoginInteractor mUserFacebookLoginInteractor;
    private UserGoogleLoginInteractor mUserGoogleLoginInteractor;

    /**
     * The latest user delivered by either subscriber, read when deciding which screen to open.
     */
    private User mUser;
    private LoginViewInterface mView;

    @Inject
    public LoginPresenter(
            UserLoginInteractor mUserLoginInteractor,
            UserFacebookLoginInteractor mUserFacebookLoginInteractor,
            UserGoogleLoginInteractor mUserGoogleLoginInteractor) {
        this.mUserLoginInteractor = mUserLoginInteractor;
        this.mUserFacebookLoginInteractor = mUserFacebookLoginInteractor;
        this.mUserGoogleLoginInteractor = mUserGoogleLoginInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mView = null;
        mUserLoginInteractor.unsubscribe();
        mUserFacebookLoginInteractor.unsubscribe();
        mUserGoogleLoginInteractor.unsubscribe();
    }

    public void setView(LoginViewInterface view) {
        this.mView = view;
    }

    public void loginClick(String email, String password) {
        // The email is checked first, so with a bad email and a bad password only the email is
        // flagged; a request starts only when both pass.
        if (!Validator.isValidEmail(email)) {
            emailValid(false);
        } else if (!Validator.isValidPassword(password)) {
            passwordValid(false);
        } else {
            displayLoading();
            mUserLoginInteractor.setEmail(email);
            mUserLoginInteractor.setPassword(password);
            mUserLoginInteractor.execute(new LoginSubscriber());
        }
    }

    public void loginWithFacebook(String token) {
        displayLoading();
        // The social token is passed to the interactor through setFacebookId; Google login below
        // does the same through setGoogleId.
        mUserFacebookLoginInteractor.setFacebookId(token);
        mUserFacebookLoginInteractor.execute(new LoginSocialSubscriber());
    }

    public void loginWithGoogle(String token) {
        displayLoading();
        mUserGoogleLoginInteractor.setGoogleId(token);
        mUserGoogleLoginInteractor.execute(new LoginSocialSubscriber());
    }

    public void emailEditTextHasChange(String email) {
        // Reports both outcomes on each change, so the view can clear a flag set earlier.
        if (Validator.isValidEmail(email)) {
            emailValid(true);
        } else {
            emailValid(false);
        }
    }

    public void passwordEditTextHasChange(String password) {
        if (Validator.isValidPassword(password)) {
            passwordValid(true);
        } else {
            passwordValid(false);
        }
    }

    public void signUpClick() {
        // A null user opens registration with nothing carried over.
        openRegisteredActivity(null);
    }

    public void resetPasswordClick() {
        openForgetPasswordActivity();
    }

    /*
     * View wrapper methods
     */

    private void displayLoading() {
        // Each wrapper below checks mView, so calls made before setView or after destroy do
        // nothing.
        if (mView != null) {
            mView.displayLoading();
        }
    }

    private void hideLoading() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    private void openHomeActivity() {
        if (mView != null) {
            mView.openHomeActivity();
        }
    }

    private void openAddCreditCardActivity(User user) {
        if (mView != null) {
            mView.openAddCreditCardActivity(user);
        }
    }

    private void openRegisteredActivity(User user) {
        if (mView != null) {
            mView.openRegisteredActivity(user);
        }
    }

    private void openVerifiedPhoneActivity(User user) {
        if (mView != null) {
            mView.openVerifiedPhoneActivity(user);
        }
    }

    private void openForgetPasswordActivity() {
        if (mView != null) {
            mView.openForgetPasswordActivity();
        }
    }

    private void emailValid(boolean isValid) {
        if (mView != null) {
            mView.emailValid(isValid);
        }
    }

    private void passwordValid(boolean isValid) {
        if (mView != null) {
            mView.passwordValid(isValid);
        }
    }

    private void onError(String message) {
        if (mView != null) {
            mView.onError(message);
        }
    }

    private void onError(Throwable t) {
        if (mView != null) {
            mView.onError(t);
        }
    }

    /*
     * Private subscriber classes
     */

    private final class LoginSubscriber extends DefaultSubscriber<User> {

        /**
         * Plain login goes home on completion, except an unverified user, who first validates the
         * mobile number.
         */
        @Override
        public void onCompleted() {
            super.onCompleted();
            hideLoading();
            // Reads the mUser set by onNext earlier in the same stream; the state is compared
            // ignoring case.
            if (User.UNVERIFIED.equalsIgnoreCase(mUser.getState())) {
                openVerifiedPhoneActivity(mUser);
            } else {
                openHomeActivity();
            }
        }

        @Override
        public void onNext(User user) {
            super.onNext(user);
            mUser = user;
        }

        @Override
        public void onError(StrollError error) {
            // Loading is hidden before the error is shown, on every failure.
            hideLoading();
            LoginPresenter.this.onError(error);
        }
    }

    private final class LoginSocialSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onNext(User user) {
            super.onNext(user);
            mUser = user;
            // Loading is hidden before routing, even when the user is null and no screen opens.
            hideLoading();
            if (mUser != null) {
                // "unprocessed" is checked before UNVERIFIED, both ignoring case; an unprocessed
                // user goes to registration with the user passed along.
                if (mUser.getState().equalsIgnoreCase("unprocessed")) {
                    openRegisteredActivity(mUser);
                } else if (mUser.getState().equalsIgnoreCase(User.UNVERIFIED)) {
                    openVerifiedPhoneActivity(mUser);
                } else {
                    openHomeActivity();
                }
            }
        }

        @Override
        public void onError(StrollError error) {
            hideLoading();
            LoginPresenter.this.onError(error);
        }
    }
}
