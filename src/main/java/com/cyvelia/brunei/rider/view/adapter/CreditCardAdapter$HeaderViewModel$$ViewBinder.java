/*
 * Connects the header row of the card list to its layout: bind finds the view with id
 * imageView_set_as_default inside source and stores it in the target's favoriteImageView, and
 * unbind clears that field again.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;

public class CreditCardAdapter$HeaderViewModel$$ViewBinder<T extends CreditCardAdapter.HeaderViewModel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView_set_as_default, "field 'favoriteImageView'");
    target.favoriteImageView = finder.castView(view, R.id.imageView_set_as_default, "field 'favoriteImageView'");
  }

  @Override public void unbind(T target) {
    target.favoriteImageView = null;
  }
}
