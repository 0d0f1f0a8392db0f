/*
 * Builds the sign-in body from either user credentials or a third-party token, plus a type string
 * from the UserType set. Each constructor fills only the fields its route uses and leaves the rest
 * null.
 */
package com.cyvelia.brunei.core.rest.model;

import android.support.annotation.StringDef;

import com.cyvelia.brunei.core.domain.model.User;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SignInUserRest {

    public static final String TAG = SignInUserRest.class.getSimpleName();

    public static final String NORMAL = "normal";
    public static final String DRIVER = "driver";
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";

    @SerializedName("user")
    public User user;

    @UserType
    @SerializedName("type")
    public String type;

    @SerializedName("token")
    public String token;

    public SignInUserRest(User user) {
        this.user = user;
        this.type = NORMAL;
    }

    public SignInUserRest(String token, @UserType String type) {
        this.token = token;
        this.type = type;
    }

    /**
     * Takes the inner User, so it is written once under the user key and not nested twice.
     */
    public SignInUserRest(UserRest user, @UserType String type) {
        this.user = user.user;
        this.type = type;
    }

    @StringDef({NORMAL, DRIVER, FACEBOOK, GOOGLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {
    }

}
