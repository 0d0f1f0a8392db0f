/*
 * Connects a RidingFragment to its inflated layout through Butter Knife. bind looks up each view
 * by resource id, stores ten of them in the fragment's view fields, and attaches debounced click
 * listeners that call the fragment's click handlers. unbind sets the same ten fields back to null.
 * findRequiredView reports a missing id as an error, so every id used here must exist in the view
 * tree passed as source. bind must run before any code reads these fields.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

public class RidingFragment$$ViewBinder<T extends RidingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup only names the field or method in the error that is raised
   * when the id is missing or the view has the wrong type for castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_driver_is, "field 'driverTextView'");
    target.driverTextView = finder.castView(view, R.id.textView_driver_is, "field 'driverTextView'");
    view = finder.findRequiredView(source, R.id.textView_car_is, "field 'carTextView'");
    target.carTextView = finder.castView(view, R.id.textView_car_is, "field 'carTextView'");
    view = finder.findRequiredView(source, R.id.textView_car_license_plate, "field 'licensePlateTextView'");
    target.licensePlateTextView = finder.castView(view, R.id.textView_car_license_plate, "field 'licensePlateTextView'");
    view = finder.findRequiredView(source, R.id.textView_location_address, "field 'locationAddressTextView'");
    target.locationAddressTextView = finder.castView(view, R.id.textView_location_address, "field 'locationAddressTextView'");
    view = finder.findRequiredView(source, R.id.textView_driver_rate, "field 'driverRatingTextView'");
    target.driverRatingTextView = finder.castView(view, R.id.textView_driver_rate, "field 'driverRatingTextView'");
    view = finder.findRequiredView(source, R.id.textView_destination_address, "field 'destinationAddressTextView'");
    target.destinationAddressTextView = finder.castView(view, R.id.textView_destination_address, "field 'destinationAddressTextView'");
    view = finder.findRequiredView(source, R.id.textview_riding_fragment_arrival_time, "field 'arrivalTimeTextView'");
    target.arrivalTimeTextView = finder.castView(view, R.id.textview_riding_fragment_arrival_time, "field 'arrivalTimeTextView'");
    view = finder.findRequiredView(source, R.id.linearLayout_driver_info, "field 'driverdetailLayout'");
    target.driverdetailLayout = finder.castView(view, R.id.linearLayout_driver_info, "field 'driverdetailLayout'");
    // The hide-detail image is both a stored field and a click source, so the same found view gets
    // a listener after it has been cast and stored.
    view = finder.findRequiredView(source, R.id.imageView_hide_detail, "field 'hideDetailImageView' and method 'onHideDetailClick'");
    target.hideDetailImageView = finder.castView(view, R.id.imageView_hide_detail, "field 'hideDetailImageView'");
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a rapid double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onHideDetailClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_riding_fragment_pay, "field 'payLayout'");
    target.payLayout = finder.castView(view, R.id.linearLayout_riding_fragment_pay, "field 'payLayout'");
    // The two pay buttons, the call button and the cancel text are click sources only and are kept
    // in no field, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.button_riding_fragment_pay_card, "method 'onPayByCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPayByCardClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_riding_fragment_pay_cash, "method 'onPayByCashClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPayByCashClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_call_driver, "method 'onCallDriverClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCallDriverClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_riding_fragment_cancel_ride, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onCancelClick takes no View parameter, so the clicked view is not forwarded here, unlike
        // the other handlers.
        target.onCancelClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.driverTextView = null;
    target.carTextView = null;
    target.licensePlateTextView = null;
    target.locationAddressTextView = null;
    target.driverRatingTextView = null;
    target.destinationAddressTextView = null;
    target.arrivalTimeTextView = null;
    target.driverdetailLayout = null;
    target.hideDetailImageView = null;
    target.payLayout = null;
  }
}
