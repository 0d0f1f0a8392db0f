/*
 * Callbacks for the login screen: loading state, validity of email and password, and opening home,
 * password reset, or one of three screens that receive the User.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.User;

public interface LoginViewInterface extends BaseViewInterface {
    void displayLoading();

    void hideLoading();

    void openForgetPasswordActivity();

    void openHomeActivity();

    void openRegisteredActivity(User user);

    void openAddCreditCardActivity(User user);

    void openVerifiedPhoneActivity(User user);

    void emailValid(boolean isValid);

    void passwordValid(boolean isValid);

}
