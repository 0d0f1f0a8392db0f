/*
 * Builds a fresh Gson on every call in which Date fields are read and written by DateTypeAdapter
 * instead of Gson's default date handling.
 */
package com.cyvelia.brunei.core.helper;

import com.cyvelia.brunei.core.rest.DateTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class GsonHelper {
    public static final String TAG = "GsonHelper";

    public static Gson newGson() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
    }
}
