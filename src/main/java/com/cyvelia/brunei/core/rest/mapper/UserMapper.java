/*
 * Converts in both directions between the UserRest wrapper and the domain User it holds; userFunc1
 * exposes the REST-to-domain direction for RxJava mapping.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.rest.model.UserRest;

import javax.inject.Inject;

import rx.functions.Func1;

public class UserMapper {
    public final static String TAG = "UserMapper";

    public Func1<UserRest, User> userFunc1 = new Func1<UserRest, User>() {
        @Override
        public User call(UserRest userEntity) {
            return transform(userEntity);
        }
    };

    @Inject
    public UserMapper() {
    }

    public User transform(UserRest userEntity) {
        User user = null;
        if (userEntity != null) {
            user = userEntity.user;
        }
        return user;
    }

    /**
     * The reverse direction wraps the same User instance in a new UserRest; null gives null.
     */
    public UserRest transform(User user) {
        UserRest userRest = null;
        if (user != null) {
            userRest = new UserRest();
            userRest.user = user;
        }
        return userRest;
    }
}
