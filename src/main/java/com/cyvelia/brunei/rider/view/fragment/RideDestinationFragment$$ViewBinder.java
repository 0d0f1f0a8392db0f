/*
 * Attaches the back button of a RideDestinationFragment layout to its onBackClick, after the
 * parent binder has bound the inherited picker views. unbind only defers to the parent because no
 * fields are set here.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

public class RideDestinationFragment$$ViewBinder<T extends RideDestinationFragment> extends LocationPickerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // ButterKnife throws if button_back is missing from the layout, and the text is used only in
    // that error message.
    view = finder.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
