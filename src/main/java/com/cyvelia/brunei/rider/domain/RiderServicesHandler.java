/*
 * Implements six account handler interfaces from the core interactors over one RestClient, each
 * method returning an Observable built from a user-service call. Every reply goes through the
 * UserMapper's userFunc1 into a User. Sign-in, update and picture upload then write that user
 * through SharedPreference in doOnNext, while getUser only maps. The three sign-in methods differ
 * only in the SignInUserRest body they build and share signIn for the rest.
 */
package com.cyvelia.brunei.rider.domain;

import com.cyvelia.brunei.core.domain.interactor.GetUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.PutUserInteractor;
import com.cyvelia.brunei.core.domain.interactor.UploadFileInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserFacebookLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserGoogleLoginInteractor;
import com.cyvelia.brunei.core.domain.interactor.UserLoginInteractor;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.body.UserUpdateBody;
import com.cyvelia.brunei.core.rest.mapper.UserMapper;
import com.cyvelia.brunei.core.rest.model.SignInUserRest;
import com.cyvelia.brunei.core.rest.model.UserRest;
import com.cyvelia.brunei.rider.domain.controller.SharedPreference;

import java.io.File;

import javax.inject.Inject;

import retrofit.mime.TypedFile;
import rx.Observable;

/**
 * The rider's account calls: sign-in (credentials, Facebook, Google), get and update the user and
 * upload the profile picture. Each reply is mapped to a User; the signed-in and updated user is
 * stored. The session token is stored by the REST client from the reply header.
 */
public class RiderServicesHandler implements UserLoginInteractor.CredentialLoginHandler,
        UserFacebookLoginInteractor.FacebookLoginHandler,
        UserGoogleLoginInteractor.GoogleLoginHandler,
        GetUserInteractor.GetUserHandler,
        PutUserInteractor.UpdateUserHandler,
        UploadFileInteractor.UploadProfilePictureHandler {

    public static final String TAG = "RiderServicesHandler";

    private RestClient mRestClient;
    private SharedPreference mSharedPreference;
    private UserMapper mUserMapper;

    /**
     * Client and preference store are injected, but the mapper is created here, so each handler
     * has its own.
     */
    @Inject
    public RiderServicesHandler(RestClient restClient, SharedPreference sharedPreference) {
        mRestClient = restClient;
        mSharedPreference = sharedPreference;
        mUserMapper = new UserMapper();
    }

    @Override
    public Observable loginWithCredential(String email, String password, String type) {
        // Email and password travel inside a UserRest, with the caller's type passed on as the
        // sign-in type.
        return signIn(new SignInUserRest(new UserRest(email, password), type));
    }

    @Override
    public Observable loginWithFacebook(String token) {
        // Facebook and Google sign-in send only the provider token, tagged with the matching
        // SignInUserRest constant.
        return signIn(new SignInUserRest(token, SignInUserRest.FACEBOOK));
    }

    @Override
    public Observable loginWithGoogle(String token) {
        return signIn(new SignInUserRest(token, SignInUserRest.GOOGLE));
    }

    @Override
    public Observable getUser() {
        // Unlike the other calls, this one maps the reply but does not store the fetched user.
        return mRestClient.getUserService()
                .getUser()
                .map(mUserMapper.userFunc1);
    }

    @Override
    public Observable updateUser(User user) {
        // doOnNext writes the user only after a reply was mapped, so a failed request leaves the
        // stored user as it was.
        return mRestClient.getUserService()
                .updateUser(new UserUpdateBody(user))
                .map(mUserMapper.userFunc1)
                .doOnNext(mSharedPreference.writeUser());
    }

    /**
     * Sends the picture file found at the given path.
     */
    @Override
    public Observable updateProfilePicture(String filePath) {
        // The file part is labelled image/jpeg whatever file the path points to.
        return mRestClient.getUserService()
                .uploadImage(new TypedFile("image/jpeg", new File(filePath)))
                .map(mUserMapper.userFunc1)
                .doOnNext(mSharedPreference.writeUser());
    }

    /**
     * Shared tail of the three sign-in methods: post the body, map the reply to a User, store it.
     */
    private Observable<User> signIn(SignInUserRest body) {
        return mRestClient.getUserService()
                .postSignIn(body)
                .map(mUserMapper.userFunc1)
                .doOnNext(mSharedPreference.writeUser());
    }
}
