/*
 * Sets RatingFragment's label and input fields and its finish button from the inflated layout, and
 * attaches click listeners that call the fragment's onFinishClick and onShareClick. Unbind clears
 * only the fields.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvelia.brunei.rider.R;

/**
 * Binds the rating form and wires the finish and share buttons.
 */
public class RatingFragment$$ViewBinder<T extends com.cyvelia.brunei.rider.view.fragment.RatingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing, and castView fails
    // when the view is not of the field's type, for example a finish button that is not a
    // ProgressButton.
    view = finder.findRequiredView(source, R.id.textView_rating_driver_name, "field 'driverNameTextView'");
    target.driverNameTextView = finder.castView(view, R.id.textView_rating_driver_name, "field 'driverNameTextView'");
    view = finder.findRequiredView(source, R.id.textView_rating_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.textView_rating_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.ratingBar_rating, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar_rating, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.editText_rating_comment, "field 'commentEditText'");
    target.commentEditText = finder.castView(view, R.id.editText_rating_comment, "field 'commentEditText'");
    view = finder.findRequiredView(source, R.id.button_rating_finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = finder.castView(view, R.id.button_rating_finish, "field 'finishButton'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a double tap on finish sends the rating once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFinishClick(p0);
        }
      });
    // The share button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_rating_share, "method 'onShareClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShareClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on the views; only the fragment's references are dropped.
    target.driverNameTextView = null;
    target.priceTextView = null;
    target.ratingBar = null;
    target.commentEditText = null;
    target.finishButton = null;
  }
}
