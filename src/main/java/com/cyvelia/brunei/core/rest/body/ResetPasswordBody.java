/*
 * Request body nesting a single email string under a "user" JSON object, as
 * {"user":{"email":...}}.
 */
package com.cyvelia.brunei.core.rest.body;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordBody {
    @SerializedName("user")
    public Email user = new Email();

    public ResetPasswordBody(String email) {
        this.user.email = email;
    }

    private class Email {
        @SerializedName("email")
        public String email;
    }
}
