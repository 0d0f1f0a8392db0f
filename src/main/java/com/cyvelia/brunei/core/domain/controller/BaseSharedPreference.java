/*
 * Persists the signed-in user, the user token and general settings in shared preferences, storing
 * objects as Gson JSON strings under fixed keys. All user reads decode the same stored JSON under
 * the USER key into whichever class is requested, so readDriver and readRider only get meaningful
 * fields if the stored JSON came from a matching subtype. Each read and write creates its own Gson
 * instance.
 */
package com.cyvelia.brunei.core.domain.controller;

import android.content.Context;
import android.support.annotation.Nullable;

import com.cyvelia.brunei.core.domain.model.Driver;
import com.cyvelia.brunei.core.domain.model.GeneralSettings;
import com.cyvelia.brunei.core.domain.model.Rider;
import com.cyvelia.brunei.core.domain.model.User;
import com.cyvelia.brunei.core.helper.SharedPreferenceHelper;
import com.google.gson.Gson;
import com.gregb.library.androidhelper.helper.Validator;

import rx.functions.Action1;

public abstract class BaseSharedPreference {
    public static final String TAG = "BaseSharePreference";
    public static final String USER = "user";
    public static final String USER_TOKEN = "user_token";
    public static final String PAYMENT_SETTING = "payment_setting";
    public static final String GENERAL_SETTING = "general_setting";

    protected Context mContext;

    public BaseSharedPreference(Context context) {
        mContext = context;
    }

    /**
     * Decoding with Driver.class makes Gson return a Driver, so the cast cannot fail; the result
     * is null when nothing is stored.
     */
    public Driver readDriver() {
        return (Driver) readUser(Driver.class);
    }

    public Rider readRider(){
        return (Rider) readUser(Rider.class);
    }

    public User readUser() {
        return readUser(User.class);
    }

    @Nullable
    public String readUserToken() {
        return SharedPreferenceHelper.getPreferenceString(mContext, USER_TOKEN, null);
    }

    public void writeUserToken(@Nullable String userToken) {
        SharedPreferenceHelper.setPreference(mContext, USER_TOKEN, userToken);
    }

    /**
     * Returns null when no user JSON is stored; otherwise decodes it as the given type, whichever
     * subtype originally wrote it.
     */
    @Nullable
    public User readUser(Class<? extends User> type){
        Gson gson = new Gson();
        String jsonObject = SharedPreferenceHelper.getPreferenceString(mContext, USER, null);

        User result = null;
        if(jsonObject != null)
            result = gson.fromJson(jsonObject, type);

        return result;
    }

    /**
     * Returns an Rx callback for subscribing to user streams; it persists a user only when
     * Validator accepts its id, so a user without a valid id leaves the stored one untouched.
     */
    public Action1<User> writeUser() {
        return new Action1<User>() {
            @Override
            public void call(User user) {
                if(Validator.isValid(user.id)){
                    writeUser(user);
                }
            }
        };
    }

    /**
     * A null user is stored as a null string rather than being passed to Gson.
     */
    public void writeUser(@Nullable User userModel){
        Gson gson = new Gson();
        String jsonObject = userModel == null ? null : gson.toJson(userModel);
        SharedPreferenceHelper.setPreference(mContext, USER, jsonObject);
    }

    public void writeGeneralSettings(@Nullable GeneralSettings generalSettings){
        Gson gson = new Gson();

        String jsonObject = generalSettings == null ? null : gson.toJson(generalSettings);
        SharedPreferenceHelper.setPreference(mContext, GENERAL_SETTING, jsonObject);
    }

    /**
     * Falls back to a freshly constructed GeneralSettings when nothing is stored, so a missing
     * entry still yields an object.
     */
    public GeneralSettings readGeneralSettings(){
        Gson gson = new Gson();
        String jsonObject = SharedPreferenceHelper.getPreferenceString(mContext, GENERAL_SETTING, null);

        GeneralSettings generalSettings;

        if(jsonObject != null){
            generalSettings =  gson.fromJson(jsonObject, GeneralSettings.class);
        }else {
            generalSettings = new GeneralSettings();
        }
        return generalSettings;
    }
}
