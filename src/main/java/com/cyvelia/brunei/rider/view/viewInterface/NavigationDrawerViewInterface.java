/*
 * Callbacks that fill the drawer with the user's name, a profile URL and its list of
 * NavigationDrawerModel entries.
 */
package com.cyvelia.brunei.rider.view.viewInterface;

import com.cyvelia.brunei.rider.view.model.NavigationDrawerModel;

import java.util.List;

public interface NavigationDrawerViewInterface extends BaseViewInterface {
    void setUserName(String fullName);
    void setNavigationItems(List<NavigationDrawerModel> navigationItems);
    void setUserProfileUrl(String profileUrl);
}
