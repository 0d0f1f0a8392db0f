/*
 * Binds the nine detail views of a RideDetailFragment layout to its fields. It routes taps on the
 * report-problem and book-ride buttons to the fragment's handlers through debouncing listeners.
 * unbind clears all nine fields, so the fragment keeps no view references afterwards.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class RideDetailFragment$$ViewBinder<T extends RideDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is missing from source, and castView casts the view to
   * the field's type; the description strings appear only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener must follow directly
    // after the lookup of its own button.
    View view;
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_details_start_address, "field 'textViewStartAddress'");
    target.textViewStartAddress = finder.castView(view, R.id.textView_fragment_ride_details_start_address, "field 'textViewStartAddress'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_details_end_address, "field 'textViewEndAddress'");
    target.textViewEndAddress = finder.castView(view, R.id.textView_fragment_ride_details_end_address, "field 'textViewEndAddress'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_details_ride_distance, "field 'textViewRideDistance'");
    target.textViewRideDistance = finder.castView(view, R.id.textView_fragment_ride_details_ride_distance, "field 'textViewRideDistance'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_details_ride_time, "field 'textViewRideTime'");
    target.textViewRideTime = finder.castView(view, R.id.textView_fragment_ride_details_ride_time, "field 'textViewRideTime'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_details_ride_driver, "field 'textViewRideDriver'");
    target.textViewRideDriver = finder.castView(view, R.id.textView_fragment_ride_details_ride_driver, "field 'textViewRideDriver'");
    view = finder.findRequiredView(source, R.id.textView_fragment_ride_details_price, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textView_fragment_ride_details_price, "field 'textViewPrice'");
    // This view is both stored in a field and given a click listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.button_fragment_ride_details_report_problem, "field 'buttonReportProblem' and method 'onReportProblemClick'");
    target.buttonReportProblem = finder.castView(view, R.id.button_fragment_ride_details_report_problem, "field 'buttonReportProblem'");
    // The debouncing listener ignores taps that arrive before the previous click has been posted,
    // so a quick double tap calls onReportProblemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReportProblemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_fragment_ride_details_book_ride, "field 'buttonBookRide' and method 'onBookRideClick'");
    target.buttonBookRide = finder.castView(view, R.id.button_fragment_ride_details_book_ride, "field 'buttonBookRide'");
    // ButterKnife's debouncing flag is static and shared by every DebouncingOnClickListener, so a
    // tap on one button briefly blocks the other as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBookRideClick(p0);
      }
    });
    // ratingBar gets no listener; the fragment only sets its rating and disables it.
    view = finder.findRequiredView(source, R.id.ratingBar_fragment_ride_details, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar_fragment_ride_details, "field 'ratingBar'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; after it, any use of these fields throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.textViewStartAddress = null;
    target.textViewEndAddress = null;
    target.textViewRideDistance = null;
    target.textViewRideTime = null;
    target.textViewRideDriver = null;
    target.textViewPrice = null;
    target.buttonReportProblem = null;
    target.buttonBookRide = null;
    target.ratingBar = null;
  }
}
