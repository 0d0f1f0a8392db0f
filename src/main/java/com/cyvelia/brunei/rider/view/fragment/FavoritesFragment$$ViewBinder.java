/*
 * Looks up the four views the favorites fragment uses in its inflated layout, casts each to its
 * field's type and stores it on the fragment, and clears all four fields again on unbind.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class FavoritesFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.FavoritesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is absent from the layout, and the quoted
    // field description names the field in that error.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar_fragment_my_favorite, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar_fragment_my_favorite, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_favorites, "field 'noRidesFavoriteTextView'");
    target.noRidesFavoriteTextView = finder.castView(view, R.id.textView_fragment_ride_favorites, "field 'noRidesFavoriteTextView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is torn down stops the fragment from holding views that
    // are no longer on screen.
    target.recyclerView = null;
    target.mProgressBar = null;
    target.noRidesFavoriteTextView = null;
    target.swipeRefreshLayout = null;
  }
}
