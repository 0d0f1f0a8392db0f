/*
 * Wraps any Throwable as an unchecked exception and, when the cause is a Retrofit error, records
 * it and its kind and tries to parse the HTTP error body. Parsing reads the raw response bytes as
 * JSON and, if an "error" object is present, maps it with Gson into ErrorMessage. Any failure
 * along the way is swallowed, so getError returns null rather than throwing.
 */
package com.cyvelia.brunei.core.rest.error;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public class StrollError extends RuntimeException {
    public static final String TAG = "StrollError";
    private RetrofitError.Kind mRetrofitErrorKind;
    private ErrorMessage mErrorMessage;
    private RetrofitError mRetrofitError;

    public StrollError(Throwable throwable) {
        super(throwable);
        // A cause that is not a RetrofitError leaves the kind, message and Retrofit error fields
        // null.
        if (throwable instanceof RetrofitError) {
            initRetrofitError(((RetrofitError) throwable));
        }
    }

    public StrollError(RetrofitError retrofitError) {
        super(retrofitError);
        initRetrofitError(retrofitError);
    }

    public void initRetrofitError(RetrofitError retrofitError) {
        mRetrofitError = retrofitError;
        mRetrofitErrorKind = retrofitError.getKind();

        // Only HTTP errors with a response body are parsed; network, conversion or unexpected
        // kinds keep mErrorMessage null.
        if (retrofitError.getKind() == RetrofitError.Kind.HTTP && retrofitError.getResponse() != null && retrofitError.getResponse().getBody() != null) {
            JSONObject jsonError = null;
            try {
                // The cast assumes a TypedByteArray body; any other body type throws
                // ClassCastException, which the catch absorbs.
                jsonError = new JSONObject(new String(((TypedByteArray) retrofitError.getResponse().getBody()).getBytes()));
            } catch (Exception ignore) {
            }

            if (jsonError != null && jsonError.has("error")) {
                try {
                    JSONObject object = jsonError.getJSONObject("error");
                    Gson gson = new Gson();
                    mErrorMessage = gson.fromJson(object.toString(), ErrorMessage.class);
                } catch (Exception ignore) {
                }
            }
        }
    }

    public RetrofitError.Kind getRetrofitErrorKind() {
        return mRetrofitErrorKind;
    }

    public ErrorMessage getError() {
        return mErrorMessage;
    }

    public RetrofitError getRetrofitError() {
        return mRetrofitError;
    }

    public class ErrorMessage {
        @SerializedName("title")
        public String title;
        @SerializedName("error")
        public String error;
        @SerializedName("type")
        public String type;
    }
}
