/*
 * Decides whether an error came from a network failure by reading the Retrofit error kind, either
 * from a StrollError or from a RetrofitError directly.
 */
package com.cyvelia.brunei.core.helper;

import com.cyvelia.brunei.core.rest.error.StrollError;

import retrofit.RetrofitError;

public class ErrorMessageHelper {
    public static final String TAG = "ErrorMessageHelper";

    public static boolean isNoInternetConnection(Throwable error) {
        boolean result = false;
        if (error instanceof StrollError) {
            // A StrollError is checked first through the kind it carries, and a null kind counts
            // as not a network failure; any other Throwable type gives false.
            result = ((StrollError) error).getRetrofitErrorKind() == null ? false : ((StrollError) error).getRetrofitErrorKind() == RetrofitError.Kind.NETWORK;
        } else if (error instanceof RetrofitError) {
            result = ((RetrofitError) error).getKind() == null ? false : ((RetrofitError) error).getKind() == RetrofitError.Kind.NETWORK;
        }

        return result;
    }
}
