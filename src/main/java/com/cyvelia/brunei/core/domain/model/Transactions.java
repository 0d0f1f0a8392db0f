/*
 * Groups a list of Transaction items with a Pagination object describing the page.
 */
package com.cyvelia.brunei.core.domain.model;

import java.util.List;

public class Transactions {
    public Pagination pagination;
    public List<Transaction> transactions;
}
