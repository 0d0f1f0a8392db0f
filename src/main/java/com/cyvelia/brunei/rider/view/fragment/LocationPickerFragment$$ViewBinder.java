/*
 * Binds LocationPickerFragment's search view, next button, no-location layout and bottom layout,
 * and wires click handlers on three views. The three views are the next button, the floating
 * action button and the location-services button. Each handler is wrapped in ButterKnife's
 * DebouncingOnClickListener, which drops further clicks that arrive in quick succession. On unbind
 * only the four fields are cleared.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.widget.SearchView.LocationSearchView;

public class LocationPickerFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.LocationPickerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locationSearchView, "field 'locationSearchView'");
    target.locationSearchView = (LocationSearchView) finder.castView(view, R.id.locationSearchView, "field 'locationSearchView'");
    // The same looked-up view serves as both the nextButton field and the source of onNextClick.
    view = finder.findRequiredView(source, R.id.button_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = (TypedButton) finder.castView(view, R.id.button_next, "field 'nextButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_no_location, "field 'noLocationLayout'");
    target.noLocationLayout = (LinearLayout) finder.castView(view, R.id.layout_no_location, "field 'noLocationLayout'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'bottomLayout'");
    // The bottom layout is stored as a plain View, so no cast is needed.
    target.bottomLayout = view;
    // The fab is bound only for its click, so it is looked up but never stored on the target.
    view = finder.findRequiredView(source, R.id.fab, "method 'onFabClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_location_services, "method 'onLocationServiceClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLocationServiceClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views, and only the field references are
    // dropped.
    target.locationSearchView = null;
    target.nextButton = null;
    target.noLocationLayout = null;
    target.bottomLayout = null;
  }
}
