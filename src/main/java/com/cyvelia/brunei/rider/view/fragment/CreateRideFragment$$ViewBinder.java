/*
 * Binds CreateRideFragment's step indicator and child container by id; both views are required,
 * and unbind nulls both fields. bind must run before onCreateView calls methods on rideViewPager.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.widget.RideViewPager;

public class CreateRideFragment$$ViewBinder<T extends CreateRideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rideViewPager, "field 'rideViewPager'");
    target.rideViewPager = finder.castView(view, R.id.rideViewPager, "field 'rideViewPager'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.rideViewPager = null;
    target.container = null;
  }
}
