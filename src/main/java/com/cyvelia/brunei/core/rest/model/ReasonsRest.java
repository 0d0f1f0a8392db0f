/*
 * Gson fills reasonList from the reasons key of the getReasons response.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Reason;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReasonsRest {
    @SerializedName("reasons")
    public List<Reason> reasonList;
}
