/*
 * Connects the five views of one upcoming-ride row to the public fields of
 * RideUpcomingAdapter.ViewHolder. ButterKnife.bind in the holder's constructor calls bind, and
 * unbind clears the same fields again.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

public class RideUpcomingAdapter$ViewHolder$$ViewBinder<T extends RideUpcomingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView on the same id. A missing view, or one of
    // an incompatible type, therefore fails at bind time with the quoted field name in the
    // message, instead of later as a null or a bad cast.
    view = finder.findRequiredView(source, R.id.textView_ride_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.textView_ride_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.textView_start_address, "field 'startAddressTextView'");
    target.startAddressTextView = finder.castView(view, R.id.textView_start_address, "field 'startAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_end_address, "field 'endAddressTextView'");
    target.endAddressTextView = finder.castView(view, R.id.textView_end_address, "field 'endAddressTextView'");
    view = finder.findRequiredView(source, R.id.textview_ride_upcoming_adapter_call, "field 'callTextView'");
    target.callTextView = finder.castView(view, R.id.textview_ride_upcoming_adapter_call, "field 'callTextView'");
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.button_cancel, "field 'cancelButton'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the views, and the listeners the adapter set on them,
    // are left as they are.
    target.dateTextView = null;
    target.startAddressTextView = null;
    target.endAddressTextView = null;
    target.callTextView = null;
    target.cancelButton = null;
  }
}
