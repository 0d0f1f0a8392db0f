/*
 * Connects each ride row holder to its layout: bind looks up seven views by id within source,
 * namely the date, start and end address, price, rebook button, favorite image and row container,
 * and assigns each to the matching field of target; unbind sets the same seven fields to null.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

public class RideAdapter$ViewHolder$$ViewBinder<T extends RideAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its quoted field text if the id is missing, so the row
    // layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.textView_ride_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.textView_ride_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.textView_start_address, "field 'startAddressTextView'");
    target.startAddressTextView = finder.castView(view, R.id.textView_start_address, "field 'startAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_end_address, "field 'endAddressTextView'");
    target.endAddressTextView = finder.castView(view, R.id.textView_end_address, "field 'endAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.textView_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.button_rebook, "field 'rebookButton'");
    // castView puts the rebook view into a TextView field, so the view with this id must be a
    // TextView or a subclass such as Button.
    target.rebookButton = finder.castView(view, R.id.button_rebook, "field 'rebookButton'");
    view = finder.findRequiredView(source, R.id.imageView_favorite, "field 'favoriteImageView'");
    target.favoriteImageView = finder.castView(view, R.id.imageView_favorite, "field 'favoriteImageView'");
    view = finder.findRequiredView(source, R.id.relativeLayout_adapter_ride, "field 'itemRelativeLayout'");
    target.itemRelativeLayout = finder.castView(view, R.id.relativeLayout_adapter_ride, "field 'itemRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.dateTextView = null;
    target.startAddressTextView = null;
    target.endAddressTextView = null;
    target.priceTextView = null;
    target.rebookButton = null;
    target.favoriteImageView = null;
    target.itemRelativeLayout = null;
  }
}
