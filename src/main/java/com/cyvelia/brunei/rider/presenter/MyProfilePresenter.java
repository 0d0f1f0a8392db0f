/*
 * Drives a profile screen that shows the signed-in user, lets the user edit it, and saves it,
 * optionally followed by a picture upload. initialize starts a fetch whose GetUserSubscriber
 * stores the user in mUser. doneClick validates the fields, copies them into mUser and starts a
 * save. PutUserInteractorSubscriber then either uploads the image picked through onImageSelected
 * or finishes the flow, and UploadFileSubscriber finishes it after the upload. mUser and mUri are
 * shared state that these callbacks replace or clear, and the view's edit, done and loading menus
 * track which step is running.
 */
package com.cyvelia.brunei.rider.presenter;

import android.net.Uri;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.viewInterface.MyProfileViewInterface;
import com.gregb.library.androidhelper.helper.Validator;

import javax.inject.Inject;

public class MyProfilePresenter implements Presenter {
    public static final String TAG = "MyProfilePresenter";

    private GetUserInteractor mGetUserInteractor;
    private PutUserInteractor mPutUserInteractor;
    private UploadFileInteractor mUploadFileInteractor;

    private MyProfileViewInterface mView;
    private User mUser;
    private Uri mUri;

    @Inject
    public MyProfilePresenter(GetUserInteractor getUserInteractor, PutUserInteractor putUserInteractor,
                              UploadFileInteractor uploadFileInteractor) {
        mGetUserInteractor = getUserInteractor;
        mPutUserInteractor = putUserInteractor;
        mUploadFileInteractor = uploadFileInteractor;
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

        mGetUserInteractor.unsubscribe();
        mPutUserInteractor.unsubscribe();
        mUploadFileInteractor.unsubscribe();
    }

    /**
     * When no user is stored yet, the fields are locked and the menu shows edit until the fetch
     * result arrives.
     */
    public void initialize() {
        mGetUserInteractor.execute(new GetUserSubscriber());
        if (mView != null) {
            if (mUser == null) {
                setEditTextNotEditable();
                mView.onChangeMenuToEdit();
            }
        }
    }

    public void setView(MyProfileViewInterface myProfileActivity) {
        mView = myProfileActivity;
    }

    public void editClick() {
        setEditTextEditable();

        if (mView != null) {
            mView.onChangeMenuToDone();
        }
    }

    /**
     * Every field is checked even after one fails, so the view can flag several at once. password
     * and prefixPhone are not validated and are copied as given.
     */
    public void doneClick(String firstName, String lastName, String password, String email,
                          String prefixPhone, String mobilePhone) {
        Boolean isValid = true;

        if (!Validator.isValid(firstName)) {
            isValid = false;
            if (mView != null) {
                mView.onFirstNameNotValid();
            }
        }
        if (!Validator.isValid(lastName)) {
            isValid = false;
            if (mView != null) {
                mView.onLastNameNotValid();
            }
        }
        if (!Validator.isValidEmail(email)) {
            isValid = false;
            if (mView != null) {
                mView.onEmailNotValid();
            }
        }
        if (!Validator.isValid(mobilePhone)) {
            isValid = false;
            if (mView != null) {
                mView.onMobileNotValid();
            }
        }

        // Done before the user has loaded saves nothing, as there is no user to update yet.
        if (isValid && mUser != null) {
            mUser.lastname = lastName;
            mUser.firstname = firstName;
            mUser.password = password;
            mUser.email = email;
            mUser.prefixPhone = prefixPhone;
            mUser.mobilePhone = mobilePhone;

            // The save starts only while a view is attached. With no view, mUser is still changed
            // in memory but nothing is sent.
            if (mView != null) {
                mView.onChangeMenuToLoading();

                mPutUserInteractor.setUser(mUser);
                mPutUserInteractor.execute(new PutUserInteractorSubscriber());
            }
        }
    }

    public void onUserProfileClick() {
        if (mView != null) {
            mView.onDisplayImageChooser();
        }
    }

    /**
     * The picked image is only remembered here. It is uploaded after the next successful save and
     * is cleared only by a successful upload while a view is attached.
     */
    public void onImageSelected(Uri uri) {
        mUri = uri;
    }

    private void setEditTextEditable() {
        if (mView != null) {
            mView.onSetEditTextEditable();

            if (mUser != null) {
                // Users signed in by social media get the social-related fields locked, and so
                // does the case where no user is loaded.
                if (!mUser.isSignInBySocialMedia()) {
                    mView.onSetSocialEditTextEditable();
                } else {
                    mView.onSetSocialEditTextNotEditable();
                }
            } else {
                mView.onSetSocialEditTextNotEditable();
            }
        }
    }

    private void setEditTextNotEditable() {
        if (mView != null) {
            mView.onSetEditTextNotEditable();
            mView.onSetSocialEditTextNotEditable();
        }
    }

    private class GetUserSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onNext(User user) {
            super.onNext(user);
            mUser = user;
            if (mView != null) {
                mView.onUpdateUser(mUser);
                setEditTextNotEditable();
            }
        }

        @Override
        public void onError(StrollError e) {
            mView.onError(e);
        }
    }

    private class PutUserInteractorSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onNext(User user) {
            super.onNext(user);

            // The saved user from the response replaces the local copy before any upload starts,
            // so an upload failure still leaves mUser as saved.
            mUser = user;

            if (mView != null) {
                // When an image is pending, the final view updates wait for UploadFileSubscriber,
                // and the menu stays in loading meanwhile.
                if (mUri != null) {
                    mUploadFileInteractor.setFilePath(mUri.getPath());
                    mUploadFileInteractor.execute(new UploadFileSubscriber());
                } else {
                    setEditTextNotEditable();
                    mView.onUpdateUser(mUser);
                    mView.onChangeMenuToEdit();
                    mView.updateUserBus();
                }
            }
        }

        @Override
        public void onError(StrollError e) {
            // On a failed save the fields reopen with the menu on done so the user can retry.
            // mUser keeps the edited values copied in doneClick.
            if (mView != null) {
                mView.onError(e);
                setEditTextEditable();
                mView.onChangeMenuToDone();
            }
        }
    }

    private class UploadFileSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onNext(User user) {
            super.onNext(user);

            mUser = user;

            if (mView != null) {
                mView.onChangeMenuToEdit();
                setEditTextNotEditable();
                mView.onUpdateUser(mUser);
                mView.updateUserBus();
                // mUri is cleared only here, so a failed upload keeps the image and the next
                // successful save uploads it again.
                mUri = null;
            }
        }

        @Override
        public void onError(StrollError e) {
            if (mView != null) {
                mView.onError(e);
                mView.onChangeMenuToDone();
                setEditTextEditable();
            }
        }
    }
}
