/*
 * Holds one page of payment transactions from getTransactions, with paging metadata from
 * PaginationRest's meta key.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Transaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionArrayRest extends PaginationRest {

    @SerializedName("transactions")
    public List<Transaction> transactions;

}
