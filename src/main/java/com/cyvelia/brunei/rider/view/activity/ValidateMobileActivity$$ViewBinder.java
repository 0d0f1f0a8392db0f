/*
 * Connects the validate-mobile screen's views to a ValidateMobileActivity. Each view is looked up
 * by id in the source, cast to its field's type and stored. The two buttons also get click
 * listeners that call back into the activity. unbind clears the same seven fields, so the activity
 * stops holding the views.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the four code fields, the countdown bar and the next and resend buttons.
 */
public class ValidateMobileActivity$$ViewBinder<T extends ValidateMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.editText_validate_mobile_code_0, "field 'code0EditText'");
    target.code0EditText = finder.castView(view, R.id.editText_validate_mobile_code_0, "field 'code0EditText'");
    view = finder.findRequiredView(source, R.id.editText_validate_mobile_code_1, "field 'code1EditText'");
    target.code1EditText = finder.castView(view, R.id.editText_validate_mobile_code_1, "field 'code1EditText'");
    view = finder.findRequiredView(source, R.id.editText_validate_mobile_code_2, "field 'code2EditText'");
    target.code2EditText = finder.castView(view, R.id.editText_validate_mobile_code_2, "field 'code2EditText'");
    view = finder.findRequiredView(source, R.id.editText_validate_mobile_code_3, "field 'code3EditText'");
    target.code3EditText = finder.castView(view, R.id.editText_validate_mobile_code_3, "field 'code3EditText'");
    view = finder.findRequiredView(source, R.id.progressBar_validate_mobile_time, "field 'timeProgressBar'");
    target.timeProgressBar = finder.castView(view, R.id.progressBar_validate_mobile_time, "field 'timeProgressBar'");
    view = finder.findRequiredView(source, R.id.button_validate_mobile_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = finder.castView(view, R.id.button_validate_mobile_next, "field 'nextButton'");
    // The debouncing listener keeps a quick double tap from calling onNextClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onNextClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_validate_mobile_resend, "field 'resendButton' and method 'onResendClick'");
    target.resendButton = finder.castView(view, R.id.button_validate_mobile_resend, "field 'resendButton'");
    // The resend button gets the same debounced wiring, calling onResendClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onResendClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the activity's references are dropped; the listeners set in bind stay on the views.
    target.code0EditText = null;
    target.code1EditText = null;
    target.code2EditText = null;
    target.code3EditText = null;
    target.timeProgressBar = null;
    target.nextButton = null;
    target.resendButton = null;
  }
}
