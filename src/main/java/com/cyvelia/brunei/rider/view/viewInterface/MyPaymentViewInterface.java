/*
 * Callbacks for the payment history screen: loading state, replacing the list of
 * TransactionViewModel rows, and opening a ride's detail.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;
import com.cyvelia.brunei.rider.view.model.TransactionViewModel;

import java.util.List;

public interface MyPaymentViewInterface extends BaseViewInterface {

    void displayLoading();

    void hideLoading();

    void onUpdateTransaction(List<TransactionViewModel> listModelTransaction);

    void onOpenRideDetailActivity(Ride ride);
}
