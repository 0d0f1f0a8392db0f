/*
 * Cancel-dialog callbacks; it extends the core base interface directly, so it has no
 * onError(StrollError) method.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.Ride;

public interface CancelViewInterface extends com.cyvelia.brunei.core.view.viewinterface.BaseViewInterface {
    void closeDialog();

    void displayCost(Ride ride);

    void displayLoading();

    void hideLoading();
}
