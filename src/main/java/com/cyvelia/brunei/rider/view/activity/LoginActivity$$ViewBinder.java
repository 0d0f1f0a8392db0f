/*
 * Connects the login screen's layout views to the matching fields of a LoginActivity and routes
 * their clicks to its handler methods. bind is called with the activity as target and the inflated
 * layout as source; it looks up each view by id through the Finder, casts it to the field's type,
 * and attaches a click listener that calls the activity method. unbind clears the view fields
 * again, so the activity must not touch them after it runs.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step fetches a view by id and then assigns it or wires it. findRequiredView throws if the
   * id is absent from the layout, using the description string in the message, so a renamed or
   * removed view fails here at bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.editText_email, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.editText_password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.button_facebook_login, "field 'facebookButton' and method 'onFacebookLoginClick'");
    target.facebookButton = finder.castView(view, R.id.button_facebook_login, "field 'facebookButton'");
    // A DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap starts the Facebook flow only once; the same applies to every
    // listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onFacebookLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_sign_up, "field 'signUpButton' and method 'onSignUpClick'");
    target.signUpButton = finder.castView(view, R.id.button_sign_up, "field 'signUpButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onSignUpClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_google_login, "field 'googleButton' and method 'onGoogleLoginCLick'");
    target.googleButton = finder.castView(view, R.id.button_google_login, "field 'googleButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onGoogleLoginCLick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_become_driver, "field 'driverButton' and method 'onDriverSignUpClick'");
    // The field is declared as a plain View, so the found view is assigned without the castView
    // step used for the typed widgets.
    target.driverButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onDriverSignUpClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_forget_password, "field 'forgetPasswordButton' and method 'onResetClick'");
    target.forgetPasswordButton = finder.castView(view, R.id.textView_forget_password, "field 'forgetPasswordButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onResetClick(p0);
      }
    });
    // The login button has a click handler but no field on the activity, so it is only looked up,
    // never assigned, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_login, "method 'onLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onLoginClick(p0);
      }
    });
  }

  /**
   * Only the six fields assigned in bind are nulled; the login button has no field to clear.
   */
  @Override public void unbind(T target) {
    target.emailEditText = null;
    target.passwordEditText = null;
    target.facebookButton = null;
    target.signUpButton = null;
    target.googleButton = null;
    target.driverButton = null;
    target.forgetPasswordButton = null;
  }
}
