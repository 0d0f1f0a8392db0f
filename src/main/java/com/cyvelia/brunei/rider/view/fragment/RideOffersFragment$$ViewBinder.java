/*
 * Binds the ride offers fragment's list and progress bar fields to its layout and wires the
 * book-ride button to the fragment's click handler. bind looks up each required view by id and
 * fails if one is missing. unbind clears only the two fields.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

public class RideOffersFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.RideOffersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.button_bookRide, "method 'onBookRideClick'");
    // The debouncing listener drops rapid repeated clicks, so onBookRideClick is not fired twice
    // by one quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBookRideClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.progressBar = null;
  }
}
