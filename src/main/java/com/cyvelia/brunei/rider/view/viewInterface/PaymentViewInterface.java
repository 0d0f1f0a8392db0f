/*
 * Callbacks for the card list screen: loading state, replacing the list of CardViewModel rows,
 * showing a dialog for one card, removing a row by position, and onOpenPxPayment2SDK.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.rider.view.model.CardViewModel;

import java.util.List;

public interface PaymentViewInterface extends BaseViewInterface {

    void onDisplayItemDialog(CardViewModel cardViewModel);

    void onHideLoading();

    void onDisplayLoading();

    void onOpenPxPayment2SDK();

    void onDeleteItem(int position);

    void updateCardList(List<CardViewModel> modelCardList);

}
