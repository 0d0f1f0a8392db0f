/*
 * Callbacks for the profile screen: switching text and social fields between editable and
 * read-only, moving the menu between edit, done and loading, reporting invalid fields, and pushing
 * an updated User.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.core.domain.model.User;

public interface MyProfileViewInterface extends BaseViewInterface {

    void onDisplayImageChooser();

    void onSetEditTextEditable();

    void onSetEditTextNotEditable();

    void onSetSocialEditTextEditable();

    void onSetSocialEditTextNotEditable();

    void onChangeMenuToDone();

    void onChangeMenuToEdit();

    void onChangeMenuToLoading();

    void onUpdateUser(User user);

    void onFirstNameNotValid();

    void onLastNameNotValid();

    void onMobileNotValid();

    void updateUserBus();

    void onEmailNotValid();

}
