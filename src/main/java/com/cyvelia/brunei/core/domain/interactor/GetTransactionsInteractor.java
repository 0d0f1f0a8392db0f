/*
 * Fetches one page of transactions from the user service, not the ride service, and converts the
 * response with the transactions mapper. The page is private state that only setPage can change.
 */
package com.cyvelia.brunei.core.domain.interactor;

import com.cyvelia.brunei.core.domain.executor.PostExecutionThread;
import com.cyvelia.brunei.core.domain.executor.ThreadExecutor;
import com.cyvelia.brunei.core.rest.RestClient;
import com.cyvelia.brunei.core.rest.mapper.TransactionsMapper;

import rx.Observable;

public class GetTransactionsInteractor extends UseCase {

    private RestClient mRestClient;
    private TransactionsMapper mTransactionsMapper;
    /**
     * Stays null until setPage is called. buildUseCaseObservable reads it at the moment it runs
     * and passes it straight to getTransactions.
     */
    private String page;


    public GetTransactionsInteractor(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     RestClient restClient,
                                     TransactionsMapper transactionsMapper) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mTransactionsMapper = transactionsMapper;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRestClient.getUserService()
                .getTransactions(page)
                .map(mTransactionsMapper.func1);
    }

    public void setPage(String page){
        this.page = page;
    }
}
