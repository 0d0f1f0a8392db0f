/*
 * Connects the five views of one transaction row to the public fields of
 * TransactionAdapter.ViewHolder. The holder's constructor triggers bind through ButterKnife.bind,
 * and unbind nulls the fields again.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

public class TransactionAdapter$ViewHolder$$ViewBinder<T extends TransactionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required: a layout lacking any of these ids makes bind fail with the quoted
    // field name. The layout and the holder's fields must therefore change together.
    view = finder.findRequiredView(source, R.id.textView_ride_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.textView_ride_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.textView_start_address, "field 'startAddressTextView'");
    target.startAddressTextView = finder.castView(view, R.id.textView_start_address, "field 'startAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_end_address, "field 'endAddressTextView'");
    target.endAddressTextView = finder.castView(view, R.id.textView_end_address, "field 'endAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.textView_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.relativeLayout_adapter_transaction, "field 'itemRelativeLayout'");
    target.itemRelativeLayout = finder.castView(view, R.id.relativeLayout_adapter_transaction, "field 'itemRelativeLayout'");
  }

  /**
   * Fields are cleared in the same order they were bound; the adapter's click listener on the row
   * container stays on that view.
   */
  @Override public void unbind(T target) {
    target.dateTextView = null;
    target.startAddressTextView = null;
    target.endAddressTextView = null;
    target.priceTextView = null;
    target.itemRelativeLayout = null;
  }
}
