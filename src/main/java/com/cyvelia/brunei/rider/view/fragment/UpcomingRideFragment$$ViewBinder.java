/*
 * Connects the four view fields of an UpcomingRideFragment to views in the inflated layout and
 * clears them again on unbind. bind is reached through ButterKnife.bind in onCreateView.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class UpcomingRideFragment$$ViewBinder<T extends UpcomingRideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so each of the
    // four views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.recycleView_fragment_upcoming_ride, "field 'mRecyclerView'");
    // castView converts the found View to the field's declared type.
    target.mRecyclerView = finder.castView(view, R.id.recycleView_fragment_upcoming_ride, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.textView_fragment_upcoming_ride, "field 'noItemTextView'");
    target.noItemTextView = finder.castView(view, R.id.textView_fragment_upcoming_ride, "field 'noItemTextView'");
    view = finder.findRequiredView(source, R.id.progressBar_fragment_upcoming_ride, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar_fragment_upcoming_ride, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.noItemTextView = null;
    target.mProgressBar = null;
    target.swipeRefreshLayout = null;
  }
}
