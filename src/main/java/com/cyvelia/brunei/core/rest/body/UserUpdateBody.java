/*
 * Builds a request body that copies profile fields from a domain User into a nested "user" JSON
 * object. The constructor hands the User to UserUpdate.transform, which fills the inner fields
 * once.
 */
package com.cyvelia.brunei.core.rest.body;

import android.text.TextUtils;

import com.cyvelia.brunei.core.domain.model.User;
import com.google.gson.annotations.SerializedName;

public class UserUpdateBody {

    @SerializedName("user")
    public UserUpdate mUser = new UserUpdate();

    public UserUpdateBody(User user) {
        mUser.transform(user);
    }

    public class UserUpdate {
        @SerializedName("email")
        public String email;
        @SerializedName("password")
        public String password;
        @SerializedName("mobile_phone")
        public String mobilePhone;
        @SerializedName("first_name")
        public String firstname;
        @SerializedName("last_name")
        public String lastname;
        @SerializedName("birthdate")
        public String birthDate;
        @SerializedName("prefix_phone")
        public String prefixPhone;

        public void transform(User user) {
            // A null User leaves every field null, so the body goes out with an empty inner
            // object.
            if (user != null) {
                this.firstname = user.firstname;
                this.lastname = user.lastname;
                this.mobilePhone = user.mobilePhone;
                this.email = user.email;
                // A null or empty password is stored as null, never as an empty string.
                this.password = TextUtils.isEmpty(user.password) ? null : user.password;
                this.birthDate = user.birthDate;
                this.prefixPhone = user.prefixPhone;
            }
        }
    }
}
