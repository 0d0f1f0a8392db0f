/*
 * Wraps a User under the user key, and serves as both the sign-up body and the user response.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.User;
import com.google.gson.annotations.SerializedName;

public class UserRest {

    public static final String TAG = UserRest.class.getSimpleName();

    @SerializedName("user")
    public User user;

    public UserRest() {
        user = new User();
    }

    public UserRest(User user) {
        this.user = user;
    }

    /**
     * The pin is sent in the User's password field.
     */
    public UserRest(String email, String pin) {
        user = new User();
        user.email = email;
        user.password = pin;
    }

}
