/*
 * Binds the ride-report fragment's views from a layout source into its fields, and clears them
 * again. bind looks up each required view by id, casts it to the field's type and assigns it. The
 * submit button also gets a click listener that forwards to the fragment's onBookClick. unbind
 * nulls the same nine fields, so the fields hold views only between bind and unbind.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

public class RideReportPbFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.RideReportPbFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; ButterKnife reports the absent view
    // using the quoted description, which names the field being filled.
    view = finder.findRequiredView(source, R.id.tv_pb_on_ride, "field 'dateProblemTextView'");
    target.dateProblemTextView = finder.castView(view, R.id.tv_pb_on_ride, "field 'dateProblemTextView'");
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'startAddressTextView'");
    target.startAddressTextView = finder.castView(view, R.id.tv_start_address, "field 'startAddressTextView'");
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'endAddressTextView'");
    target.endAddressTextView = finder.castView(view, R.id.tv_end_address, "field 'endAddressTextView'");
    view = finder.findRequiredView(source, R.id.edittext_details, "field 'detailsEditText'");
    target.detailsEditText = finder.castView(view, R.id.edittext_details, "field 'detailsEditText'");
    view = finder.findRequiredView(source, R.id.rg_report_issue, "field 'reportIssueRadioGroup'");
    target.reportIssueRadioGroup = finder.castView(view, R.id.rg_report_issue, "field 'reportIssueRadioGroup'");
    view = finder.findRequiredView(source, R.id.progress_bar_fragment_report_problem, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar_fragment_report_problem, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The same view is used twice: cast into submitButton and given the click listener, which is
    // why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.bt_submit_report, "field 'submitButton' and method 'onBookClick'");
    target.submitButton = finder.castView(view, R.id.bt_submit_report, "field 'submitButton'");
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, so a fast double tap reaches onBookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout_report_problem_submit, "field 'submitLinearLayout'");
    target.submitLinearLayout = finder.castView(view, R.id.linearLayout_report_problem_submit, "field 'submitLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the views filled in bind are released here; the fragment's radioButtons array is not
    // touched by this binder.
    target.dateProblemTextView = null;
    target.startAddressTextView = null;
    target.endAddressTextView = null;
    target.detailsEditText = null;
    target.reportIssueRadioGroup = null;
    target.progressBar = null;
    target.scrollView = null;
    target.submitButton = null;
    target.submitLinearLayout = null;
  }
}
