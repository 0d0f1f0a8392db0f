/*
 * Holds one page of weekly statements. The list starts empty, so it stays empty when the
 * transactions key is absent.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Statement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatementRest extends PaginationRest {

    @SerializedName("transactions")
    public List<Statement> statement = new ArrayList<>();
}
