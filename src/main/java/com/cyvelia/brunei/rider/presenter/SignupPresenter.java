/*
 * Drives a signup form: initialize decides from the passed user whether the password field is
 * shown, the *HasChange methods give per-field validity feedback as the user types, and
 * signupClick checks every field, copies the values onto a user and runs the signup interactor.
 * setView must come before initialize, because initialize neither touches the view nor sets
 * isSocialAccount while mView is null. Results return through SignupSubscriber, which hides the
 * loading state and opens home only when the returned user reports it has been registered. destroy
 * detaches the view and unsubscribes the interactor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.domain.interactor.SignupInteractor;
import com.cyvelia.brunei.rider.view.viewInterface.SignupViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

public class SignupPresenter implements Presenter {
    public static final String TAG = "SignupPresenter";

    private SignupInteractor mSignupInteractor;

    private SignupViewInterface mView;


    /**
     * Set only by initialize; when true, signupClick skips password validation. It defaults to
     * false, so without an earlier initialize that had both a user and a view, the password is
     * required.
     */
    private boolean isSocialAccount;

    /**
     * User passed to initialize; signupClick fills this object in place when present, otherwise it
     * builds a new User.
     */
    private User mUser;


    @Inject
    public SignupPresenter(SignupInteractor signupInteractor) {
        mSignupInteractor = signupInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Clearing the view first means the null checks in onError and in the field handlers stop
        // reaching the destroyed view.
        mView = null;
        mSignupInteractor.unsubscribe();
    }

    public void initialize(User user) {
        mUser = user;
        if(mUser != null && mView != null) {
            // Only a user carrying neither a facebookId nor a googleId is treated as non-social and
            // must enter a password; a user with either gets the password hidden and skips
            // password validation.
            if (mUser.facebookId == null && mUser.googleId == null) {
                mView.showPassword();
                mView.displayUser(mUser);
                this.isSocialAccount = false;
            } else {
                mView.hidePassword();
                mView.displayUser(mUser);
                this.isSocialAccount = true;
            }
        }
    }



    public void setView(SignupViewInterface view) {
        this.mView = view;
    }

    public void signupClick(String firstname, String lastname, String prefixPhone, String mobilePhone, String email, String password, String referralCode) {
        // Every check runs even after one fails, so all invalid fields are flagged at once; a bad
        // email and an empty last name are both marked. Only failures are reported here, and valid
        // fields are not set back to true.
        boolean isFormValid = true;
        if(!Validator.isValidEmail(email)) {
            isFormValid = false;
            if(mView != null) {
                mView.emailValid(false);
            }
        }
        // Only non-social accounts have their password checked; for social ones the password
        // argument is still copied onto the user below, whatever it holds.
        if(!isSocialAccount && !Validator.isValidPassword(password)) {
            isFormValid = false;
            if(mView != null) {
                mView.passwordValid(false);
            }
        }
        if(!Validator.isValidMobile(mobilePhone)) {
            isFormValid = false;
            if(mView != null) {
                mView.mobileValid(false);
            }
        }
        if(!Validator.isValid(firstname)) {
            isFormValid = false;
            if(mView != null) {
                mView.firstNameValid(false);
            }
        }
        if(!Validator.isValid(lastname)) {
            isFormValid = false;
            if(mView != null) {
                mView.lastNameValid(false);
            }
        }
        if(isFormValid) {
            // Reusing the initialized user keeps fields the form does not set, such as facebookId
            // or googleId, on the object sent to the interactor.
            User user = mUser != null ? mUser : new User();
            user.mobilePhone = mobilePhone;
            user.prefixPhone = prefixPhone;
            user.firstname = firstname;
            user.lastname = lastname;
            user.email = email;
            user.password = password;
            user.referralCode = referralCode;

            // The user must be set before execute starts the request with a fresh subscriber; the
            // loading state is shown only after the request is started.
            mSignupInteractor.setUser(user);
            mSignupInteractor.execute(new SignupSubscriber());
            if(mView != null) {
                mView.displayLoading();
            }
        }
    }

    /**
     * Unlike signupClick, the live-change handlers report both outcomes, so a field flagged
     * invalid is cleared once its value becomes valid.
     */
    public void fistNameHasChange(String firstName) {
        if(Validator.isValid(firstName)) {
            if(mView != null) {
                mView.firstNameValid(true);
            }
        } else {
            if(mView != null) {
                mView.firstNameValid(false);
            }
        }
    }

    public void lastNameHasChange(String lastName) {
        if(Validator.isValid(lastName)) {
            if(mView != null) {
                mView.lastNameValid(true);
            }
        } else {
            if(mView != null) {
                mView.lastNameValid(false);
            }
        }
    }

    public void mobileHasChange(String phone) {
        if(Validator.isValidMobile(phone)) {
            if(mView != null) {
                mView.mobileValid(true);
            }
        } else {
            if(mView != null) {
                mView.mobileValid(false);
            }
        }
    }

    public void emailHasChange(String email) {
        if(Validator.isValidEmail(email)) {
            if(mView != null) {
                mView.emailValid(true);
            }
        } else {
            if(mView != null) {
                mView.emailValid(false);
            }
        }
    }

    /**
     * Checks the password whatever isSocialAccount holds, unlike signupClick.
     */
    public void passwordHasChange(String password) {
        if(Validator.isValidPassword(password)) {
            if(mView != null) {
                mView.passwordValid(true);
            }
        } else {
            if(mView != null) {
                mView.passwordValid(false);
            }
        }
    }

    /**
     * Receives the signup result. onError reports the error and clears loading. onNext clears
     * loading and leaves the form only when the returned user is registered, otherwise the view
     * stays put.
     */
    private final class SignupSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onError(StrollError e) {
            if(mView != null) {
                mView.onError(e);
                mView.hideLoading();
            }
        }

        @Override
        public void onNext(User user) {
            mView.hideLoading();
            if (user.isUserHasBeenRegistered()) {
                mView.openHomeActivity();
            }
        }
    }

}
