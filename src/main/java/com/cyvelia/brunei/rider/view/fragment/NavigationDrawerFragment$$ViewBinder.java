/*
 * Looks up the drawer's user picture, user name and entry list by id, casts each to its field's
 * type and stores it on the NavigationDrawerFragment. unbind sets the same three fields back to
 * null. A missing id fails at bind time, with the quoted field name in the message.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the drawer header and the entry list.
 */
public class NavigationDrawerFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.NavigationDrawerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_navigation_drawer_user, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.imageView_navigation_drawer_user, "field 'userImageView'");
    view = finder.findRequiredView(source, R.id.textView_navigation_drawer_user_name, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.textView_navigation_drawer_user_name, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.listView_navigation_drawer, "field 'drawerListView'");
    target.drawerListView = finder.castView(view, R.id.listView_navigation_drawer, "field 'drawerListView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views themselves are left as they are.
    target.userImageView = null;
    target.userNameTextView = null;
    target.drawerListView = null;
  }
}
