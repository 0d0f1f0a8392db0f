/*
 * Sets and clears MyRidesFragment's view pager field, looking it up in the view passed as source.
 * If the layout lacks that id, it fails at bind time.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the tab pager.
 */
public class MyRidesFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.MyRidesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager_my_rides, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager_my_rides, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}
