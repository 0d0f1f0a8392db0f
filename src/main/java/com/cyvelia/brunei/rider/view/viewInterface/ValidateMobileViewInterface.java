package com.cyvelia.brunei.rider.view.viewInterface;

/**
 * Mobile number check by a four-digit code, with a countdown and a resend action.
 */
public interface ValidateMobileViewInterface extends BaseViewInterface {

    /**
     * Sets the countdown bar to progress, within min..max.
     */
    void updateProgressBar(int min, int progress, int max);

    void onNoTimeLeft();

    void onResetTimeLeft();

    void displayResendLoading();

    void hideResendLoading();

    void hideValidateMobileLoading();

    void openCreditCardActivity();
}
