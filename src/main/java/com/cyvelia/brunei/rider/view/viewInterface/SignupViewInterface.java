/*
 * Callbacks for sign-up: validity of email, password, first and last name and mobile, showing or
 * hiding the password, loading state, displaying a User, and opening home.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.User;

public interface SignupViewInterface extends BaseViewInterface {
    void emailValid(boolean isValid);

    void passwordValid(boolean isValid);

    void firstNameValid(boolean isValid);

    void lastNameValid(boolean isValid);

    void mobileValid(boolean isValid);

    void showPassword();

    void hidePassword();

    void displayLoading();

    void hideLoading();

    void displayUser(User user);

    void openHomeActivity();
}
