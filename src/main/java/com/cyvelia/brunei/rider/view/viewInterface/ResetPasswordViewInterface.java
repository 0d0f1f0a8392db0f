/*
 * Callbacks for the reset-password flow: form and thank-you views, email validity, and loading
 * state.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

public interface ResetPasswordViewInterface extends BaseViewInterface {
    void displayResetPassword();

    void displayThankyou();

    void hideLoading();

    void errorEmailNotValid();

    void emailValid(boolean isValid);

    void displayLoading();

}
