/*
 * Binds SurgeAreaDialog's factor and price text views, and wires its cancel and accept buttons to
 * the dialog's onCancelClick and onAcceptClick.
 */
package com.cyvelia.brunei.rider.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

public class SurgeAreaDialog$$ViewBinder<T extends SurgeAreaDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_dialog_surgeArea_factor, "field 'textViewFactor'");
    target.textViewFactor = finder.castView(view, R.id.textView_dialog_surgeArea_factor, "field 'textViewFactor'");
    view = finder.findRequiredView(source, R.id.textView_dialog_surgeArea_price, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textView_dialog_surgeArea_price, "field 'textViewPrice'");
    // The buttons are looked up only to attach listeners, so no field holds them; the description
    // names the method each one serves.
    view = finder.findRequiredView(source, R.id.button_dialog_surgeArea_cancel, "method 'onCancelClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // double tap cannot dismiss the dialog and notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_dialog_surgeArea_accept, "method 'onAcceptClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the two fields are cleared; the button listeners stay attached to their views.
    target.textViewFactor = null;
    target.textViewPrice = null;
  }
}
