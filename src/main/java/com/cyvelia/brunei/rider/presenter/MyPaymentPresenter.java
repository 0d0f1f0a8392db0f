/*
 * Loads a paged list of transactions and pushes each page to a payment view as
 * TransactionViewModel lists. initialize or onRefresh fetches page one, and
 * getTransactionsNextPage fetches the page named by the last response's pagination; each request
 * gets its own GetRideHistorySubscriber. The inherited isRunning flag is shared between these
 * calls and the subscriber: it is set after each execute and cleared when a result or an error
 * arrives. setView should come before initialize so the loading indicator can show. destroy drops
 * the view and unsubscribes the interactor.
 */
package com.cyvelia.brunei.rider.presenter;

import com.cyvelia.brunei.core.domain.interactor.GetTransactionsInteractor;
import com.cyvelia.brunei.core.domain.model.Transactions;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.view.model.TransactionViewModel;
import com.cyvelia.brunei.rider.view.viewInterface.MyPaymentViewInterface;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyPaymentPresenter extends PaginationPresenter implements Presenter {
    public static final String TAG = "MyPaymentPresenter";

    private GetTransactionsInteractor mGetTransactionsInteractor;
    private MyPaymentViewInterface mView;

    @Inject
    public MyPaymentPresenter(GetTransactionsInteractor getTransactionsInteractor) {
        mGetTransactionsInteractor = getTransactionsInteractor;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        mView = null;
        mGetTransactionsInteractor.unsubscribe();
    }

    /**
     * Fetches only when the adapter is empty. A view that already holds items, for example size
     * 12, triggers no request and no loading indicator.
     */
    public void initialize(int adapterSize) {
        if (adapterSize == 0) {
            if (mView != null) {
                mView.displayLoading();
            }
            mGetTransactionsInteractor.setPage(INIT_PAGE);
            mGetTransactionsInteractor.execute(new GetRideHistorySubscriber());

            isRunning = true;
        }
    }

    /**
     * Restarts at page one without checking isRunning, so a refresh can overlap a request that is
     * still in flight.
     */
    public void onRefresh() {
        mGetTransactionsInteractor.setPage(INIT_PAGE);
        mGetTransactionsInteractor.execute(new GetRideHistorySubscriber());

        isRunning = true;
    }

    public void setView(MyPaymentViewInterface myPaymentViewInterface) {
        mView = myPaymentViewInterface;
    }

    public void adapterClick(int position, TransactionViewModel transactionViewModel) {
        if (mView != null) {
            mView.onOpenRideDetailActivity(transactionViewModel.getRide());
        }
    }

    /**
     * Does nothing in three cases: before a first response has set pagination, while a request is
     * running, or when nextPage is null, which the code treats as no further page.
     */
    public void getTransactionsNextPage() {
        if (pagination != null && !isRunning) {
            if (pagination.page.nextPage != null) {
                mGetTransactionsInteractor.setPage(pagination.page.nextPage);
                mGetTransactionsInteractor.execute(new GetRideHistorySubscriber());

                isRunning = true;
            }
        }
    }

    /**
     * isRunning is cleared in onNext and onError, so a failed request does not block later
     * next-page calls.
     */
    private class GetRideHistorySubscriber extends DefaultSubscriber<Transactions> {

        @Override
        public void onNext(Transactions transactions) {
            super.onNext(transactions);
            isRunning = false;

            // A null result clears isRunning but leaves the list and the loading indicator
            // untouched.
            if (transactions != null) {
                setPagination(transactions.pagination);

                // Builds one view model per transaction, in response order. The view receives only
                // this page's items, so how they merge with earlier pages is up to
                // onUpdateTransaction.
                List<TransactionViewModel> transactionViewModels = new ArrayList<>();
                for (int i = 0; i < transactions.transactions.size(); i++) {
                    transactionViewModels.add(new TransactionViewModel(transactions.transactions.get(i)));
                }
                if (mView != null) {
                    mView.onUpdateTransaction(transactionViewModels);
                    mView.hideLoading();
                }
            }
        }

        @Override
        public void onError(StrollError e) {
            isRunning = false;
            if (mView != null) {
                mView.onError(e);
                mView.hideLoading();
            }
        }
    }

}
