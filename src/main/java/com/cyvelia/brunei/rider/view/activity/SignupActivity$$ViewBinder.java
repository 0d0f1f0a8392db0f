/*
 * Looks up each annotated view of a SignupActivity in the given source, casts it to the field's
 * declared type and stores it on the target. It also wires the sign-up button's click to the
 * activity's handler. bind must run after the layout is set, because every lookup is required and
 * fails when its id is absent. unbind later nulls the same nine fields so the activity stops
 * holding its views.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.core.view.widget.StrollEditText;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each description string only appears in the
   * failure message when a required id cannot be found or cast to the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'typedTextView'");
    target.typedTextView = finder.castView(view, R.id.view, "field 'typedTextView'");
    view = finder.findRequiredView(source, R.id.editText_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.editText_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.editText_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.editText_first_name, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.editText_first_name, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.editText_last_name, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.editText_last_name, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.editText_mobile, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.editText_mobile, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.editText_referral_code, "field 'referralCodeEditText'");
    target.referralCodeEditText = finder.castView(view, R.id.editText_referral_code, "field 'referralCodeEditText'");
    // This lookup names both the field and the click method, so a missing button reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.button_sign_up, "field 'signUpButton' and method 'onSignupClick'");
    target.signUpButton = finder.castView(view, R.id.button_sign_up, "field 'signUpButton'");
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap does not run onSignupClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignupClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_country_code, "field 'countryCodeSpinner'");
    target.countryCodeSpinner = finder.castView(view, R.id.spinner_country_code, "field 'countryCodeSpinner'");
  }

  /**
   * Only the view fields are cleared; the click listener set in bind stays attached to the button
   * view itself.
   */
  @Override public void unbind(T target) {
    target.typedTextView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.mobileEditText = null;
    target.referralCodeEditText = null;
    target.signUpButton = null;
    target.countryCodeSpinner = null;
  }
}
