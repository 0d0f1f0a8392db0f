/*
 * Callbacks for the add-card screen: validation failure, loading state, and which screen to open
 * next, each open call carrying a Boolean flag.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

public interface AddCreditCardViewInterface extends BaseViewInterface {
    void onOpenHomeActivity(Boolean hasPayPerRide);

    void onCreditCardNotValid();

    void onDisplayLoading();

    void onHideLoading();

    void onOpenNextActivity(Boolean hasCard);
}
