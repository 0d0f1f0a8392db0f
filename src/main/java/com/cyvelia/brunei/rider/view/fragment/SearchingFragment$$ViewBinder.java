/*
 * Binds the loading GIF of SearchingFragment by id and sends debounced clicks on the cancel button
 * to onCancelRideClick. unbind clears only the GIF field, because the button is kept in no field.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

import pl.droidsonroids.gif.GifImageView;

public class SearchingFragment$$ViewBinder<T extends SearchingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview_fragment_searching_loading, "field 'loadingImageView'");
    target.loadingImageView = finder.castView(view, R.id.imageview_fragment_searching_loading, "field 'loadingImageView'");
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onCancelRideClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCancelRideClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.loadingImageView = null;
  }
}
