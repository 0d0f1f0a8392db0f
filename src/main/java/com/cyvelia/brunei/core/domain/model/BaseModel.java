/*
 * Abstract base that gives each subclass a nullable id read from the JSON id key.
 */
package com.cyvelia.brunei.core.domain.model;

import com.google.gson.annotations.SerializedName;

public abstract class BaseModel {

    @SuppressWarnings("unused")
    public static final String TAG = "BaseModel";

    @SerializedName("id")
    public Long id;

}
