package com.cyvelia.brunei.core.rest.body;

import com.google.gson.annotations.SerializedName;

/**
 * Body used for set a user in online/offline mode
 */
public class UpdateUserStatusBody {
    @SerializedName("user")
    public User user;

    /**
     * The flag is sent as "accepting_ride" inside a "user" object, so true means the user accepts
     * rides.
     */
    public UpdateUserStatusBody(boolean isOnline) {
        user = new User();
        user.isOnline = isOnline;
    }

    public class User {
        @SerializedName("accepting_ride")
        public Boolean isOnline;
    }
}
