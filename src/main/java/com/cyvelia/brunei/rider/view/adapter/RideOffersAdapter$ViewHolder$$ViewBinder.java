/*
 * Connects each ride offer row holder to its layout: bind looks up the title and description
 * texts, the NetworkImageView for the offer picture and the book button by id within source, casts
 * each to its field type and stores it on target; unbind sets all four fields back to null.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvelia.brunei.rider.R;
import com.gregb.library.networkimageview.NetworkImageView;

public class RideOffersAdapter$ViewHolder$$ViewBinder<T extends RideOffersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes bind fail with the quoted field text, so the
    // offer row layout must match these ids and types.
    view = finder.findRequiredView(source, R.id.textView_title, "field 'titleTextView'");
    target.titleTextView = finder.<TextView>castView(view, R.id.textView_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.textView_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.<TextView>castView(view, R.id.textView_description, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.imageView_detail_image, "field 'detailImageView'");
    target.detailImageView = finder.<NetworkImageView>castView(view, R.id.imageView_detail_image, "field 'detailImageView'");
    view = finder.findRequiredView(source, R.id.button_book, "field 'bookRideButton'");
    target.bookRideButton = finder.<Button>castView(view, R.id.button_book, "field 'bookRideButton'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.detailImageView = null;
    target.bookRideButton = null;
  }
}
