/*
 * Connects the ride history fragment's annotated view fields to its inflated layout and releases
 * them again. bind looks up each of the four views by resource id in the source and casts it to
 * the field's declared type. unbind sets the same four fields back to null. bind must run before
 * the fragment touches any of these fields.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class RideHistoryFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.RideHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar_fragment_my_history, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar_fragment_my_history, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_history, "field 'noRideHistoryTextView'");
    target.noRideHistoryTextView = finder.castView(view, R.id.textView_fragment_ride_history, "field 'noRideHistoryTextView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mProgressBar = null;
    target.noRideHistoryTextView = null;
    target.swipeRefreshLayout = null;
  }
}
