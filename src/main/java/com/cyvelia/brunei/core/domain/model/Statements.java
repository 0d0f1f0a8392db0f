/*
 * Groups a list of Statement items with a Pagination object describing the page.
 */
package com.cyvelia.brunei.core.domain.model;

import java.util.List;

public class Statements {
    public static final String TAG = "Statement";

    public Pagination pagination;
    public List<Statement> statements;
}
