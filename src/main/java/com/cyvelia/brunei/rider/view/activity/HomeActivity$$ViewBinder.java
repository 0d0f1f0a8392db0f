/*
 * Binds a HomeActivity's progress bar to the view with id progressBar_activity_home and clears it
 * on unbind. The drawer activity's binder runs first in both directions, so the parent's views are
 * handled before this one.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> extends BaseNavigationDrawerActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field description names the field in the error raised when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.progressBar_activity_home, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar_activity_home, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mProgressBar = null;
  }
}
