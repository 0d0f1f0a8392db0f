/*
 * Base class for paged responses, where Gson fills pagination from the meta key.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Pagination;
import com.google.gson.annotations.SerializedName;

public class PaginationRest {


    @SerializedName("meta")
    public Pagination pagination;



}
