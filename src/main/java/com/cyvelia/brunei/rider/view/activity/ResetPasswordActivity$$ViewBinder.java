/*
 * Binds ResetPasswordActivity's form and thank-you panels, the email field and the reset button,
 * and hooks click handlers on the reset and back buttons.
 */
package com.cyvelia.brunei.rider.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the reset form, the thank-you panel and their buttons.
 */
public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_reset_password_form, "field 'formLayout'");
    // The two panels are kept as plain View, so no cast is needed.
    target.formLayout = view;
    view = finder.findRequiredView(source, R.id.layout_reset_password_thankyou, "field 'thankyouLayout'");
    target.thankyouLayout = view;
    view = finder.findRequiredView(source, R.id.editText_reset_password_email, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.editText_reset_password_email, "field 'emailEditText'");
    // One lookup serves both the resetButton field and its click handler.
    view = finder.findRequiredView(source, R.id.button_reset_password, "field 'resetButton' and method 'onResetClick'");
    target.resetButton = finder.castView(view, R.id.button_reset_password, "field 'resetButton'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a double tap sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onResetClick(p0);
      }
    });
    // The back button only gets a click handler; no field holds it.
    view = finder.findRequiredView(source, R.id.button_reset_password_back, "method 'onBackToLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onBackToLoginClick(p0);
      }
    });
  }

  /**
   * Click listeners remain on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.formLayout = null;
    target.thankyouLayout = null;
    target.emailEditText = null;
    target.resetButton = null;
  }
}
