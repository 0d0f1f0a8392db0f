/*
 * Ties the drawerLayout field to R.id.drawer_layout when the activity binds its views.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the drawer layout; subclass binders call this first.
 */
public class BaseNavigationDrawerActivity$$ViewBinder<T extends BaseNavigationDrawerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id; the text names the field in that error.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    // Drops the view reference so it is not used after unbind.
    target.drawerLayout = null;
  }
}
