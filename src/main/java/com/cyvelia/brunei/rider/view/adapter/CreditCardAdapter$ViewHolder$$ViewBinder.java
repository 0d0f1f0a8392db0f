/*
 * Wires a card row holder to its layout views: bind looks up the type text, the number text and
 * the default-marker image by id within source and assigns each to the matching field on target,
 * while unbind sets all three fields back to null.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

public class CreditCardAdapter$ViewHolder$$ViewBinder<T extends CreditCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent from source, so each
    // of these three ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.textView_credit_card_type, "field 'cardTypeTextView'");
    target.cardTypeTextView = finder.castView(view, R.id.textView_credit_card_type, "field 'cardTypeTextView'");
    view = finder.findRequiredView(source, R.id.textView_credit_card_number, "field 'cardNumberTextView'");
    target.cardNumberTextView = finder.castView(view, R.id.textView_credit_card_number, "field 'cardNumberTextView'");
    view = finder.findRequiredView(source, R.id.imageView_set_as_default, "field 'favoriteImageView'");
    target.favoriteImageView = finder.castView(view, R.id.imageView_set_as_default, "field 'favoriteImageView'");
  }

  @Override public void unbind(T target) {
    target.cardTypeTextView = null;
    target.cardNumberTextView = null;
    target.favoriteImageView = null;
  }
}
