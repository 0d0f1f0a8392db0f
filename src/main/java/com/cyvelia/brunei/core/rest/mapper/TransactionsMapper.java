/*
 * Converts a TransactionArrayRest page into a domain Transactions object holding the transaction
 * list and pagination, and offers the conversion as the RxJava function func1.
 */
package com.cyvelia.brunei.core.rest.mapper;

import com.cyvelia.brunei.core.domain.model.Transactions;
import com.cyvelia.brunei.core.rest.model.TransactionArrayRest;

import javax.inject.Inject;

import rx.functions.Func1;

public class TransactionsMapper {

    public Func1<TransactionArrayRest, Transactions> func1 = new Func1<TransactionArrayRest, Transactions>() {
        @Override
        public Transactions call(TransactionArrayRest rideArrayRest) {
            return transform(rideArrayRest);
        }
    };

    @Inject
    public TransactionsMapper() {
    }

    public Transactions transform(TransactionArrayRest transactionArrayRest) {
        // Null input returns null; a non-null input gets a new Transactions whose list and
        // pagination are the same objects as in the REST model.
        Transactions transactions = null;
        if (transactionArrayRest != null) {
            transactions = new Transactions();
            transactions.transactions = transactionArrayRest.transactions;
            transactions.pagination = transactionArrayRest.pagination;
        }
        return transactions;
    }
}
